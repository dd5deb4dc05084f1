/*
 * Set on ProfileViewModel by its screen; onApiError also reports failed loads.
 */
package net.zenvevik.howtoweb.ui.profile;

/**
 * Results of ProfileViewModel.saveProfile.
 */
public interface ProfileDelegate {
    void onProfileSaved();

    void onApiError();

    void onProfileDomainValidationFailed();
}
