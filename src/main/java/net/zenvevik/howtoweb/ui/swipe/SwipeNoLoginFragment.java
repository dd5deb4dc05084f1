/*
 * Binds a static layout to this fragment and offers a single action, onLoginClick, which navigates
 * to the PATH_INIT route.
 */
package net.zenvevik.howtoweb.ui.swipe;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentSwipeNologinBinding;
import net.zenvevik.howtoweb.ui.AppFragment;

public class SwipeNoLoginFragment extends AppFragment {

    public static final String TAG_FRAGMENT_SWIPE_NO_LOGIN = "TAG_FRAGMENT_SWIPE_NO_LOGIN";

    private FragmentSwipeNologinBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_swipe_nologin;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        // The layout is bound with this fragment as its handler so that its button can call
        // onLoginClick.
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
    }

    public void onLoginClick(View v) {
        // No arguments are put on this NavSpec; only the route is given.
        getNavigationService().navigateTo(NavSpec.create("PATH_INIT"));
    }
}
