/*
 * Shows an email form for password recovery, passes a valid address to the view model and reacts
 * to its answer through the Delegate callback. onBindView registers this fragment as delegate and
 * binds it with the view model into the layout, which calls recoverPassword and onUpClicked;
 * onDestroyView unregisters it.
 */
package net.zenvevik.howtoweb.ui.forgotpass;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentRecoverPasswordBinding;
import net.zenvevik.howtoweb.ui.AppActivity;
import net.zenvevik.howtoweb.ui.AppFragment;

public class ForgotPasswordFragment extends AppFragment<ForgotPasswordViewModel> implements ForgotPasswordViewModel.Delegate {

    private FragmentRecoverPasswordBinding binding;


    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_recover_password;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        viewModel.setDelegate(this);
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
    }

    public void recoverPassword(View v) {
        // Invalid input sends no request; the email field's own isValid check decides.
        if (binding.etEmail.isValid()) {
            viewModel.recoverPassword(binding.etEmail.getValue());
        }
    }

    @Override
    public void onRecoverResponse(boolean success, String errorMessage) {
        // On success a long toast confirms and the screen is left via back; on failure the view
        // model's message is shown in an alert.
        if (success) {
            Notifier.toastLong(getContext(), getString(R.string.pass_recovered));
            getActivity().onBackPressed();
        } else {
            Notifier.alert(getContext(), errorMessage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.setDelegate(null);
    }

    /**
     * The keyboard is requested for the email field before super.onResume runs.
     */
    @Override
    public void onResume() {
        ((AppActivity) getActivity()).showKeyboard(binding.etEmail);
        super.onResume();
    }

    public void onUpClicked(View v) {
        getActivity().onBackPressed();
    }
}
