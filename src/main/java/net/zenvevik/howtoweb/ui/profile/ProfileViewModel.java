/*
 * Loads the profile and then the conference domains when onCreate runs. It builds one selectable
 * entry per domain for own domains and for interests, and saves the edited profile with an
 * optional new photo. Loading and saving run through UserService and ConferenceService
 * subscriptions whose results land in bindable state: loading, dirtyData and the image fields.
 * Save results and failed loads go to the delegate, which may be unset; then they show only in
 * that state.
 */
package net.zenvevik.howtoweb.ui.profile;

import android.content.Context;
import android.databinding.Bindable;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.models.Domain;
import net.zenvevik.howtoweb.models.Profile;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.services.UserService;
import net.zenvevik.howtoweb.ui.AppViewModel;
import net.zenvevik.howtoweb.ui.viewmodels.DomainSelectViewModel;

/**
 * The user's profile and the conference domains to pick from. Shared by the profile setup steps
 * and the edit profile pages, which edit the same Profile instance and save it here.
 */
public class ProfileViewModel extends AppViewModel {

    private final UserService userService;
    private final ConferenceService conferenceService;

    /**
     * Cleared and refilled, so bound views keep the same instances.
     */
    private final List<DomainSelectViewModel> myDomains = new ArrayList<>();
    private final List<DomainSelectViewModel> interestDomains = new ArrayList<>();

    private ProfileDelegate delegate;
    private Profile profile;
    /**
     * Local file Uri of a picked photo, uploaded with the next save.
     */
    private String localProfileImage;
    private boolean profileImageLoading;
    private boolean dirtyData;
    /**
     * Starts true so a bound progress view shows from the first frame until loadDomains finishes
     * or either load fails.
     */
    private boolean loading = true;

    @Inject
    public ProfileViewModel(UserService userService, ConferenceService conferenceService) {
        this.userService = userService;
        this.conferenceService = conferenceService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        loadProfile();
    }

    private void loadProfile() {
        // Domains load only after the profile arrives, because marking them selected reads the
        // profile's id lists.
        userService.getProfile().subscribe(profile -> {
            this.profile = profile;
            notifyPropertyChanged(BR.profile);
            loadDomains();
        }, e -> {
            Logger.e(e);
            setLoading(false);
            // A failure before setDelegate is called is only logged and ends loading.
            if (delegate != null) {
                delegate.onApiError();
            }
        });
    }

    private void loadDomains() {
        conferenceService.getDomains().toList().subscribe(domains -> {
            myDomains.clear();
            interestDomains.clear();
            for (Domain domain : domains) {
                // Each domain yields two entries, selected when its id is in the matching profile
                // list: with domains [3] and interests null, domain 3 is selected in myDomains and
                // unselected in interestDomains.
                myDomains.add(new DomainSelectViewModel(domain, contains(profile.getDomains(), domain.getId())));
                interestDomains.add(new DomainSelectViewModel(domain, contains(profile.getInterests(), domain.getId())));
            }
            // Sets the field directly: BR._all refreshes every bindable property at once,
            // including loading and the profile.
            loading = false;
            notifyPropertyChanged(BR._all);
        }, e -> {
            Logger.e(e);
            setLoading(false);
            if (delegate != null) {
                delegate.onApiError();
            }
        });
    }

    private static boolean contains(List<Integer> ids, int id) {
        // A null list counts as no selection; the int is boxed, so contains compares by Integer
        // equality.
        return ids != null && ids.contains(id);
    }

    /**
     * At least one own domain is required. On success the data counts as saved.
     */
    public void saveProfile() {
        // Needs the loaded profile. Only own domains are checked; an empty interest list may be
        // saved. On failure nothing is sent and loading is left unchanged.
        if (Lists.isNullOrEmpty(profile.getDomains())) {
            if (delegate != null) {
                delegate.onProfileDomainValidationFailed();
            }
            return;
        }

        setLoading(true);
        // A Uri only when a photo was picked through setProfileImage, else null.
        userService.updateProfile(profile, localProfileImage != null ? Uri.parse(localProfileImage) : null)
                .subscribe(savedProfile -> {
                    setLoading(false);
                    // Only success clears the dirty flag; after an error the edits still count as
                    // unsaved.
                    setDirtyData(false);
                    if (delegate != null) {
                        delegate.onProfileSaved();
                    }
                }, e -> {
                    setLoading(false);
                    if (delegate != null) {
                        delegate.onApiError();
                    }
                });
    }

    public void logout() {
        // Resets only the user in UserService; the profile, lists and flags here are left as they
        // are.
        userService.resetUser();
    }

    public void setDelegate(ProfileDelegate delegate) {
        this.delegate = delegate;
    }

    @Bindable
    public Profile getProfile() {
        return profile;
    }

    /**
     * Called on every edit with the same instance, so it notifies nothing; a notification would
     * rewrite the fields being typed in.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public List<DomainSelectViewModel> getMyDomains() {
        return myDomains;
    }

    public List<DomainSelectViewModel> getInterestDomains() {
        return interestDomains;
    }

    @Bindable
    public boolean isDirtyData() {
        return dirtyData;
    }

    public void setDirtyData(boolean dirtyData) {
        this.dirtyData = dirtyData;
        notifyPropertyChanged(BR.dirtyData);
    }

    @Bindable
    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    /**
     * The picked photo, or else the profile's current image.
     */
    @Bindable
    public String getLocalProfileImage() {
        if (localProfileImage != null) {
            return localProfileImage;
        }
        // Null until the profile has loaded.
        return profile != null ? profile.getImageUrl() : null;
    }

    public void setProfileImage(String uri) {
        this.localProfileImage = uri;
        notifyPropertyChanged(BR.localProfileImage);
        // A new photo counts as an unsaved change even when no field was edited.
        setDirtyData(true);
    }

    @Bindable
    public boolean isProfileImageLoading() {
        return profileImageLoading;
    }

    public void setProfileImageLoading(boolean profileImageLoading) {
        this.profileImageLoading = profileImageLoading;
        notifyPropertyChanged(BR.profileImageLoading);
    }
}
