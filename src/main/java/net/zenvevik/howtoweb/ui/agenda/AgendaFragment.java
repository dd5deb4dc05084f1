/*
 * Hosts the agenda as a tabbed pager of four list pages, two tracks for each of two days.
 * onBindView wires the view model, builds the pager and tabs, and opens the current day's first
 * page. The activeTab field is shared by the pager's page listener, the two day-button listeners
 * and the bindable getter, so tabs and day buttons stay in step. The host activity must implement
 * OnShadowChangedListener; its shadow is hidden from onStart to onStop. onApiError offers a retry,
 * which reloads the tracks through the view model.
 */
package net.zenvevik.howtoweb.ui.agenda;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentAgendaBinding;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.views.OnShadowChangedListener;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class AgendaFragment extends AppFragment<AgendaViewModel> implements AgendaViewModel.Delegate {

    private FragmentAgendaBinding binding;
    private ViewPager viewPager;
    /**
     * Replaced in onBindView by the first page of the view model's current day before the pager is
     * positioned.
     */
    private int activeTab = 3;
    private OnShadowChangedListener shadowChangedListener;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_agenda;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);

        setTitle(getString(R.string.title_agenda));

        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);

        viewModel.setDelegate(this);

        // Each day takes two pages, one per track, so day index 1 maps to page 2, the day-two
        // first-track page.
        activeTab = viewModel.getCurrentDayIndex() * 2;

        AgendaPagerAdapter pagerAdapter = new AgendaPagerAdapter(getChildFragmentManager(), viewModel.getTracks());

        viewPager = binding.viewPager;
        // A limit of 5 exceeds the adapter's four pages, so every page is kept alive once created.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                activeTab = position;
                // Tells bound views which page is active, e.g. to highlight the matching day
                // button.
                notifyPropertyChanged(BR.activeTab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab labels come from the adapter's getPageTitle, so the tabs read Studio, Atelier,
        // Studio, Atelier.
        binding.tabTracks.setupWithViewPager(viewPager);

        // Passing false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(activeTab, false);

        // Needed for onCreateOptionsMenu to be called, where the messages item is hidden.
        setHasOptionsMenu(true);
    }

    @Bindable
    public View.OnClickListener firstDayTabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            activeTab = 0;
            viewPager.setCurrentItem(activeTab);
        }
    };

    @Bindable
    public View.OnClickListener secondDayTabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            activeTab = 2;
            viewPager.setCurrentItem(activeTab);
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.menu_item_messages);
        item.setVisible(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // OnShadowChangedListener.
        this.shadowChangedListener = (OnShadowChangedListener) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shadowChangedListener != null) {
            shadowChangedListener.hideShadow();
        }
    }

    @Override
    public void onStop() {
        if (shadowChangedListener != null) {
            // Restores the shadow hidden in onStart before the fragment stops.
            shadowChangedListener.showShadow();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        shadowChangedListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cleared with the view so a late API error cannot open a prompt for a fragment whose view
        // is gone.
        viewModel.setDelegate(null);
        super.onDestroyView();
    }

    @Bindable
    public int getActiveTab() {
        return activeTab;
    }

    @Override
    public void onApiError() {
        // Retry reloads the tracks; cancelling backs out of the screen.
        Prompt.retry(getActivity(), R.string.error_internet, () -> {
            viewModel.setupTracks();
        }, () -> {
            getActivity().onBackPressed();
        });
    }
}
