/*
 * Shows the profile editor as three tabbed pages over a ViewPager and binds the layout to the view
 * model this fragment receives. The pager adapter's page count comes from the titles array, and
 * getItem must hand out pages in the same order as those titles. While the fragment is started the
 * host activity's shadow is hidden: onStart hides it, onStop shows it again, and onDestroy drops
 * the activity reference taken in onAttach.
 */
package net.zenvevik.howtoweb.ui.profile.editProfile;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import net.zenvevik.app.scope.BindViewModel;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentEditProfileBinding;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.profile.ProfileViewModel;
import net.zenvevik.howtoweb.ui.views.OnShadowChangedListener;

/**
 * Edit profile screen: tabs for the profile data, the own domains and the interests. The pages
 * share this fragment's ProfileViewModel through BindViewModel.
 */
@BindViewModel(ProfileViewModel.class)
public class EditProfileFragment extends AppFragment<ProfileViewModel> {

    private FragmentEditProfileBinding binding;

    private OnShadowChangedListener shadowChangedListener;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        setTitle(R.string.title_profile);

        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);

        // All three pages stay created, so switching tabs keeps unsaved edits on screen.
        binding.viewPager.setOffscreenPageLimit(2);
        // The child fragment manager keeps the pages nested in this fragment, so they are
        // destroyed along with it.
        binding.viewPager.setAdapter(new ProfilePagerAdapter(getChildFragmentManager(), new String[]{
                getString(R.string.title_profile),
                getString(R.string.toolbar_title_I_am_a),
                getString(R.string.toolbar_title_want_to_meet)}));
        // Tab labels come from the adapter's getPageTitle.
        binding.tabProfile.setupWithViewPager(binding.viewPager);
    }

    /**
     * The host activity must implement OnShadowChangedListener; otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The tabs bring their own shadow; the activity's is hidden while this screen is started.
        shadowChangedListener = (OnShadowChangedListener) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shadowChangedListener != null) shadowChangedListener.hideShadow();
    }

    @Override
    public void onStop() {
        // Shown again before super.onStop, undoing onStart's hide for the next screen.
        if (shadowChangedListener != null) shadowChangedListener.showShadow();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        shadowChangedListener = null;
        super.onDestroy();
    }

    private static class ProfilePagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        ProfilePagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        /**
         * FragmentPagerAdapter calls this only when it has no fragment for the position yet.
         * Position 0, and any position other than 1 and 2, gives the profile data page.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new AddOwnDomainFragment();
                case 2:
                    return new AddInterestDomainFragment();
                default:
                    return new ProfileFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
