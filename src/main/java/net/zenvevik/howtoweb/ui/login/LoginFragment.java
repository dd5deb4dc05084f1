/*
 * Login screen that binds itself and LoginViewModel into the layout, sends button clicks to
 * navigation or to the view model, and gets the login result back through the Delegate callback.
 * It registers as delegate when the view is bound and clears it in onDestroyView, so a result
 * arriving after that is dropped by the view model's null check. It also tracks whether the soft
 * keyboard is shown and exposes that as a bindable flag.
 */
package net.zenvevik.howtoweb.ui.login;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.core.android.Notifier;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentLoginBinding;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.views.ResizableLinearLayout;

public class LoginFragment extends AppFragment<LoginViewModel> implements LoginViewModel.Delegate {

    /**
     * Set in onBindView; the click handlers read it, so they need the view to be bound first.
     */
    private FragmentLoginBinding binding;

    private boolean keyboardOpen;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_login;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        viewModel.setDelegate(this);

        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        // Both the fragment and the view model are layout variables, so the layout can call the
        // onXClick handlers and read the view model's state.
        binding.setViewModel(viewModel);

        binding.resizableLayout.setOnSoftKeyboardListener(new ResizableLinearLayout.OnSoftKeyboardListener() {
            @Override
            public void onShown() {
                keyboardOpen = true;
                // BR._all invalidates every bindable property, including keyboardOpen, and
                // executePendingBindings applies them at once rather than on the next frame.
                notifyPropertyChanged(BR._all);
                binding.executePendingBindings();
            }

            @Override
            public void onHidden() {
                keyboardOpen = false;
                notifyPropertyChanged(BR._all);
                binding.executePendingBindings();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        // Clears loading when the screen stops, so the success path, which leaves it true, does
        // not come back still showing loading.
        viewModel.setLoading(false);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.setDelegate(null);
    }

    @Bindable
    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    public void onSkipClick(View v) {
        getNavigationService().navigateTo(NavSpec.create("PATH_SWIPE"));
    }

    public void onLoginClick(View v) {
        // Both fields must pass their own validation; otherwise the click does nothing and shows
        // no message.
        if (binding.etEmail.isValid() && binding.etPass.isValid()) {
            hideKeyboard();
            viewModel.login(binding.etEmail.getValue(), binding.etPass.getValue());
        }
    }

    public void onForgotClick(View v) {
        getNavigationService().navigateTo(NavSpec.create("PATH_FORGOT_PASSWORD"));
    }


    @Override
    public void onLoginComplete(boolean success) {
        // Sets loading true for both outcomes; on failure the view model's error callback sets it
        // back to false right after this returns.
        viewModel.setLoading(true);

        if (success) {
            getNavigationService().navigateTo(NavSpec.create("PATH_PROFILE_EDIT"));
        } else {
            Notifier.alert(getContext(), getContext().getString(R.string.error_invalid_login));
        }
    }
}
