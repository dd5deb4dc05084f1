/*
 * Decides where the app goes at launch from the status held by AutoLoginViewModel, spinning a
 * loading icon while it waits. checkStatus runs once when the view is bound and again on every
 * view model property change. It maps each known status to a navigation path or a dialog. The
 * error dialog, the update dialog and the API error prompt either call viewModel.init() again or
 * leave the screen.
 */
package net.zenvevik.howtoweb.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentAutoLoginBinding;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class AutoLoginFragment extends AppFragment<AutoLoginViewModel> implements AutoLoginViewModel.Delegate {

    private FragmentAutoLoginBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_auto_login;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        viewModel.setDelegate(this);
        binding = DataBindingUtil.bind(view);

        // One full turn about the view's center, from 0 to 359 degrees, lasting 1600 ms and
        // repeating without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1600);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        binding.loading.setAnimation(rotateAnimation);
        rotateAnimation.start();

        // Checking right away acts on a status that was already set before binding, without
        // waiting for a change.
        checkStatus();
    }

    @Override
    public void onDestroyView() {
        // The delegate is cleared before super.onDestroyView is called.
        viewModel.setDelegate(null);
        super.onDestroyView();
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);
        // Runs for any property id, not only status, so the current status is acted on again each
        // time.
        checkStatus();
    }

    @Override
    public void onApiError() {
        // Retry reruns viewModel.init(); the other choice goes back.
        Prompt.retry(getContext(), R.string.error_generic_alert, () -> viewModel.init(), () -> getActivity().onBackPressed());
    }

    private void checkStatus() {
        // A status not listed here does nothing, so the spinner stays shown.
        switch (viewModel.getStatus()) {
            case AutoLoginViewModel.STATUS_OK:
                getNavigationService().navigateTo(NavSpec.create("PATH_SWIPE"));
                break;
            case AutoLoginViewModel.STATUS_NOT_LOGGED_IN:
                getNavigationService().navigateTo(NavSpec.create("PATH_LOGIN"));
                break;
            case AutoLoginViewModel.STATUS_LOGGED_IN:
                getNavigationService().navigateTo(NavSpec.create("PATH_PROFILE_EDIT"));
                break;
            case AutoLoginViewModel.STATUS_ERROR:
                // Close and cancelling by back both finish the activity; Retry reruns
                // viewModel.init().
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.messsage_network_error)
                        .setPositiveButton("Retry", (dialogInterface, i) -> viewModel.init())
                        .setNegativeButton("Close", (dialogInterface, i) -> getActivity().finish())
                        .setOnCancelListener(dialogInterface -> getActivity().finish())
                        .create();

                dialog.show();
                break;
            case AutoLoginViewModel.STATUS_FORCE_UPDATE:
                AlertDialog forceUpdateDialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.title_update)
                        .setMessage(R.string.message_update)
                        .setPositiveButton(R.string.btn_update, (dialogInterface, i) ->     {
                            // Opens the download URL in whatever app handles ACTION_VIEW, then
                            // finishes; every choice in this dialog ends the activity.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getDownloadUrl())));
                            getActivity().finish();
                        })
                        .setNegativeButton(R.string.btn_close, (dialogInterface, i) -> getActivity().finish())
                        .setOnCancelListener(dialogInterface -> getActivity().finish())
                        .create();

                forceUpdateDialog.show();
                break;
        }
    }
}
