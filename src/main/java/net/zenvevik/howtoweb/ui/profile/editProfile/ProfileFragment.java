/*
 * Edits the profile's text fields and photo and saves them through the shared profile view model,
 * which this fragment serves as delegate. Text edits trigger updateProfile. When every field
 * validates, it copies the inputs into the profile, normalizing the Twitter handle and the
 * website, and hands the profile back to the view model. Photo picking runs through
 * PhotoPickerActivity and onActivityResult, with a loading flag around the round trip. Save shows
 * error views for the required fields and then calls saveProfile. The delegate callbacks hide Save
 * or report failures.
 */
package net.zenvevik.howtoweb.ui.profile.editProfile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Locale;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.core.util.Strings;
import net.zenvevik.fuse.databinding.BindingFragment;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentProfileEditBinding;
import net.zenvevik.howtoweb.models.Profile;
import net.zenvevik.howtoweb.ui.PhotoPickerActivity;
import net.zenvevik.howtoweb.ui.profile.ProfileDelegate;
import net.zenvevik.howtoweb.ui.profile.ProfileViewModel;
import net.zenvevik.howtoweb.ui.views.Prompt;
import net.zenvevik.howtoweb.utils.ExEditTextHelper;

public class ProfileFragment extends BindingFragment<FragmentProfileEditBinding, ProfileViewModel> implements ProfileDelegate, TextWatcher {

    /**
     * Request code that matches the photo picker's result in onActivityResult.
     */
    public static final int REQ_PICK_PHOTO = 1;
    /**
     * Set once error views have been shown, so onStart shows them again when the fragment returns
     * to the foreground.
     */
    private boolean hasErrors;

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_profile_edit;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.setDelegate(this);
        initInputs();
    }

    @Bindable
    public View.OnClickListener addPhotoClickListener = (View view) -> {
        viewModel.setProfileImageLoading(true);
        Intent getImageIntent = new Intent(getContext(), PhotoPickerActivity.class);
        startActivityForResult(getImageIntent, ProfileFragment.REQ_PICK_PHOTO);
    };

    @Override
    public void onStart() {
        super.onStart();
        if (hasErrors) {
            initErrorViews();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick shows the toast and leaves the current image unchanged. A
        // picked image shows Save and stores the URI as a string.
        if (requestCode == REQ_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            Uri selectedImage = data.getData();
            binding.btnSave.setVisibility(View.VISIBLE);
            viewModel.setProfileImage(selectedImage.toString());
        } else {
            Notifier.toast(getActivity(), "The photo couldn't be loaded.");
        }
        viewModel.setProfileImageLoading(false);
    }

    /**
     * Saves whatever profile the view model holds. updateProfile only pushes edits when all fields
     * are valid, so invalid input never reaches this profile.
     */
    public void onSaveClickListener(View v) {
        initErrorViews();
        viewModel.saveProfile();
    }

    /**
     * Does nothing unless isAllValid passes. The same Profile instance is read, filled and passed
     * back through setProfile.
     */
    private void updateProfile() {
        if (isAllValid()) {
            viewModel.setDirtyData(true);
            Profile profile = viewModel.getProfile();

            profile.setDisplayName(binding.name.getValue());
            profile.setCompany(binding.company.getValue());
            profile.setJobTitle(binding.position.getValue());
            profile.setCountry(binding.country.getValue());
            profile.setBio(binding.bio.getValue());

            profile.getSocialMedia().setLinkedinId(binding.linkedin.getValue());

            String twitterHandle = binding.twitter.getValue();
            if (!Strings.isNullOrEmpty(twitterHandle)) {
                // Strips one leading @, so "@jdoe" is stored as "jdoe". A null or empty value is
                // stored as it is.
                if (twitterHandle.startsWith("@")) {
                    twitterHandle = twitterHandle.substring(1);
                }
                profile.getSocialMedia().setTwitterHandle(twitterHandle);
            } else {
                profile.getSocialMedia().setTwitterHandle(twitterHandle);
            }

            String website = binding.website.getValue();
            if (!Strings.isNullOrEmpty(website)) {
                if (!(website.startsWith("http://") || website.startsWith("https://"))) {
                    website = String.format(Locale.ENGLISH, "http://%s", website);
                }
                profile.getSocialMedia().setWebsite(website);
            } else {
                profile.getSocialMedia().setWebsite(website);
            }

            String facebookId = binding.facebook.getValue();
            profile.getSocialMedia().setFacebookId(facebookId);

            viewModel.setProfile(profile);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in a field watched by this TextWatcher re-runs validation and, if it passes,
        // the full copy into the profile.
        updateProfile();
    }

    private boolean isAllValid() {
        // Starts false, so the too-long branch returns invalid.
        boolean isAllValid = false;

        // Every field is checked once up front. The && chain below short-circuits and would
        // otherwise skip later fields after the first failure.
        binding.name.isValid();
        binding.company.isValid();
        binding.position.isValid();
        binding.country.isValid();

        // A name of 50 or more characters fails validation and shows a toast. Exactly 49
        // characters passes this check.
        if (binding.name.getValue().length() > 49) {
            Notifier.toast(getActivity(), getString(R.string.name_input_too_long));
        } else {
            isAllValid = binding.name.isValid() && binding.company.isValid() && binding.position.isValid() && binding.country.isValid();
        }
        return isAllValid;
    }

    private void initInputs() {
        // Marks name, company and position as required with their own messages. Country and bio
        // get no such setup here.
        binding.name.setRequired(true);
        binding.name.setErrorMessage(getString(R.string.message_error_name));

        binding.company.setRequired(true);
        binding.company.setErrorMessage(getString(R.string.message_error_company));

        binding.position.setRequired(true);
        binding.position.setErrorMessage(getString(R.string.message_error_position));
    }

    private void initErrorViews() {
        // Records that errors are on display. onStart reads this flag to apply the error views
        // again.
        hasErrors = true;
        ExEditTextHelper.setEditTextError(binding.name, null, null);
        ExEditTextHelper.setEditTextError(binding.company, null, null);
        ExEditTextHelper.setEditTextError(binding.position, null, null);
    }

    @Override
    public void onProfileSaved() {
        // Hides Save after a successful save, and a newly picked photo shows it again.
        binding.btnSave.setVisibility(View.GONE);
    }

    @Override
    public void onApiError() {
        Prompt.alert(getActivity(), R.string.error_generic_alert);
    }

    @Override
    public void onProfileDomainValidationFailed() {
        Notifier.toast(getActivity(), getString(R.string.min_nr_of_tags_required));
    }

    @Override
    public void onDestroy() {
        viewModel.setDelegate(null);
        super.onDestroy();
    }
}
