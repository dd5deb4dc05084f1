package net.zenvevik.howtoweb.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.app.BaseFragment;
import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.ping.Ping;

/**
 * Base of the app's screens. The layout from onInflateLayout is inflated with its binding, which
 * gets this fragment and the view model; subclasses take the binding in onBindView.
 */
public abstract class AppFragment<VM extends ComponentViewModel> extends BaseFragment<VM> {

    protected abstract int onInflateLayout();

    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is set by now. Screens opened through navigation carry a NavSpec under
        // ARG_NAV_SPEC and get its params; pager pages get their plain arguments.
        if (viewModel != null) {
            viewModel.setArguments(viewModelArguments(getArguments()));
        }
    }

    /** The NavSpec's params under ARG_NAV_SPEC, or else the plain arguments. */
    static Bundle viewModelArguments(@Nullable Bundle arguments) {
        NavSpec navSpec = arguments != null ? (NavSpec) arguments.getParcelable("ARG_NAV_SPEC") : null;
        return navSpec != null ? navSpec.getParams() : arguments;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(inflater, onInflateLayout(), container, this, viewModel);
    }

    /** Inflates the layout with its binding, which gets the fragment and the view model. */
    static View inflateBound(LayoutInflater inflater, int layout, @Nullable ViewGroup container, Object fragment, Object viewModel) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, container, false);
        if (binding == null) {
            return inflater.inflate(layout, container, false);
        }
        // setVariable ignores variables the layout does not declare.
        binding.setVariable(BR.fragment, fragment);
        binding.setVariable(BR.viewModel, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Ping.screen(ScreenNameMapper.getScreenName(this));
        ((AppActivity) getActivity()).onFragmentActivated(this);
    }

    protected void setTitle(@StringRes int titleRes) {
        getActivity().setTitle(titleRes);
    }

    protected void setTitle(String title) {
        getActivity().setTitle(title);
    }

    protected void hideKeyboard() {
        ((AppActivity) getActivity()).hideKeyboard();
    }
}
