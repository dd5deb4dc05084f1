/*
 * First setup step: it collects name, company, position, country, bio and social links, plus an
 * optional profile photo picked through PhotoPickerActivity. Continue clears earlier errors,
 * validates four fields, copies all inputs into the view model's profile with the Twitter and
 * website values normalized, and pushes the own-domain step, saving nothing. The photo flow sets a
 * loading flag before launching the picker and clears it when the result arrives. The controller
 * is the view model's delegate between view creation and destroy, and it also offers logout.
 */
package net.zenvevik.howtoweb.ui.profile.initProfile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.Locale;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.core.util.Strings;
import net.zenvevik.fuse.conductor.BindingController;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentInitProfileDataBinding;
import net.zenvevik.howtoweb.messaging.LayerPushReceiver;
import net.zenvevik.howtoweb.models.Profile;
import net.zenvevik.howtoweb.ui.PhotoPickerActivity;
import net.zenvevik.howtoweb.ui.profile.ProfileDelegate;
import net.zenvevik.howtoweb.ui.profile.ProfileViewModel;
import net.zenvevik.howtoweb.ui.views.Prompt;
import net.zenvevik.howtoweb.utils.ExEditTextHelper;

public class InitProfileController extends BindingController<FragmentInitProfileDataBinding, ProfileViewModel> implements ProfileDelegate {

    /**
     * Request code that lets onActivityResult recognize the picker's result.
     */
    private final static int REQ_PICK_PHOTO = 1;

    @Bindable
    public View.OnClickListener addPhotoClickListener = view -> {
       // Stays on until onActivityResult clears it.
       viewModel.setProfileImageLoading (true);
        Intent getImageIntent = new Intent(getApplicationContext(), PhotoPickerActivity.class);
        startActivityForResult(getImageIntent, REQ_PICK_PHOTO);
    };

    @Bindable
    public View.OnClickListener continueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Errors from an earlier attempt are cleared before validating again.
            initErrorViews();
            if (isAllValid()) {
                Profile profile = viewModel.getProfile();
                profile.setDisplayName(binding.name.getValue());
                profile.setCompany(binding.company.getValue());
                profile.setJobTitle(binding.position.getValue());
                profile.setCountry(binding.country.getValue());
                profile.setBio(binding.bio.getValue());
                profile.getSocialMedia().setLinkedinId(binding.linkedin.getValue());

                String twitterHandle = binding.twitter.getValue();
                if (!Strings.isNullOrEmpty(twitterHandle)) {
                    // A leading @ is stripped, so "@abc" is stored as "abc". A null or empty value
                    // is stored as it is.
                    if (twitterHandle.startsWith("@"))
                        twitterHandle = twitterHandle.substring(1);
                    profile.getSocialMedia().setTwitterHandle(twitterHandle);
                } else
                    profile.getSocialMedia().setTwitterHandle(twitterHandle);

                String website = binding.website.getValue();
                if (!Strings.isNullOrEmpty(website)) {
                    if (!website.startsWith("http://") && !website.startsWith("https://"))
                        profile.getSocialMedia().setWebsite(String.format(Locale.ENGLISH, "http://%s", website));
                    else
                        profile.getSocialMedia().setWebsite(website);
                } else
                    profile.getSocialMedia().setWebsite(website);

                String facebookId = binding.facebook.getValue();
                profile.getSocialMedia().setFacebookId(facebookId);

                // Writes the filled profile back so the next steps build on it.
                viewModel.setProfile(profile);
                getRouter().pushController(RouterTransaction.with(new InitOwnDomainController()));
            }
        }
    };

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_init_profile_data;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        viewModel.setDelegate(this);
        initInputs();
    }

    @Override
    protected void onDestroy() {
        viewModel.setDelegate(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick with this request code sets the image, using the returned Uri's
        // string form. Any other result shows the toast.
        if (requestCode == REQ_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            Uri selectedImage = data.getData();
            viewModel.setProfileImage(selectedImage.toString());
        } else {
            Notifier.toast(getActivity(), "The photo couldn't be loaded.");
        }
        // Runs on every path, so the flag set in addPhotoClickListener is always cleared.
        viewModel.setProfileImageLoading (false);
    }

    private boolean isAllValid() {
        // These standalone calls run each field's check, because the && chain below stops at the
        // first field that fails.
        binding.name.isValid();
        binding.company.isValid();
        binding.position.isValid();
        binding.country.isValid();
        return binding.name.isValid() &&
                binding.company.isValid() &&
                binding.position.isValid() &&
                binding.country.isValid();
    }

    private void initInputs() {
        // Required flags and error texts are set up each time the view is created, before any
        // Continue tap can validate.
        binding.name.setRequired(true);
        binding.name.setErrorMessage(getApplicationContext().getString(R.string.message_error_name));
        binding.company.setRequired(true);
        binding.company.setErrorMessage(getApplicationContext().getString(R.string.message_error_company));
        binding.position.setRequired(true);
        binding.position.setErrorMessage(getApplicationContext().getString(R.string.message_error_position));
    }

    private void initErrorViews() {
        ExEditTextHelper.setEditTextError(binding.name, null, null);
        ExEditTextHelper.setEditTextError(binding.company, null, null);
        ExEditTextHelper.setEditTextError(binding.position, null, null);
    }

    @Override
    public void onProfileSaved() {

    }

    @Override
    public void onProfileDomainValidationFailed() {

    }

    @Override
    public void onApiError() {
        // This step shows an alert only and offers no retry.
        Prompt.alert(getActivity(), R.string.error_generic_alert);
    }

    /**
     * Logs out, then finishes the activity, as its Back handling does on this root step without
     * logging out a second time.
     */
    public void onLogoutClicked(View v) {
        viewModel.logout();
        NotificationManagerCompat.from(getActivity()).cancel(LayerPushReceiver.LAYER_NOTIFICATION_ID);
        getActivity().finish();
    }
}
