/*
 * Hosts the message center screen: a tab strip over a three-page pager whose pages are
 * conversation lists. Tabs and pages are kept in step in both directions. Each tab carries its own
 * inflated view as its tag, so unread markers can later be switched on or off by list type. The
 * host activity is told to hide its shadow while the screen is started and to show it again when
 * stopped. Contacts are reloaded through the view model when the view is bound and again on every
 * start.
 */
package net.zenvevik.howtoweb.ui.chat;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentMessageCenterBinding;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.views.OnShadowChangedListener;
import net.zenvevik.ui.util.Views;
import net.zenvevik.ui.views.ExTextView;

public class MessageCenterFragment extends AppFragment<MessageCenterViewModel> implements ConversationListFragment.Delegate {

    //region properties
    FragmentMessageCenterBinding binding;

    private OnShadowChangedListener shadowChangedListener;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    //endregion

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_message_center;
    }

    //region life cycle

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        viewModel.reloadContacts();

        setTitle(R.string.title_message_center);

        binding = DataBindingUtil.bind(view);
        viewPager = binding.viewPager;

        // A limit of 3 covers both neighbours of any of the three pages, so no conversation list
        // is torn down while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        MessageCenterPagerAdapter pagerAdapter = new MessageCenterPagerAdapter(getChildFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = binding.tabLayout;

        // Must run after the adapter is set, because buildTabs reads the page titles from it.
        buildTabs();

        // Tab taps drive the pager here; the listener added below does the reverse, moving the tab
        // indicator when the user swipes pages.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the messages entry of the options menu while this screen is shown.
        menu.findItem(R.id.menu_item_messages).setVisible(false);
    }

    private void buildTabs() {
        // Clearing first keeps the strip at exactly three tabs if this is run again.
        tabLayout.removeAllTabs();
        // Indices 0 to 2 match the adapter's count of 3 and the list types it hands out.
        for (int i = 0; i <= 2; i++) {
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_view, null);
            ExTextView tvTab = Views.findById(customView, R.id.tv_tab);
            tvTab.setText(viewPager.getAdapter().getPageTitle(i));
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(customView);
            // The custom view is kept as the tag so onUnreadStatusUpdated can reach its text view
            // straight from the tab.
            tab.setTag(customView);
            tabLayout.addTab(tab);
        }
    }

    @Override
    public void onUnreadStatusUpdated(boolean areUnreadMessages, int listType) {
        // listType doubles as the tab index, so list type 1 updates the middle tab; an index with
        // no tab gives null and the update is ignored.
        TabLayout.Tab tabAt = tabLayout.getTabAt(listType);
        if (tabAt != null && tabAt.getTag() != null) {
            View customView = (View) tabAt.getTag();
            TextView tvTitle = (TextView) customView.findViewById(R.id.tv_tab);
            if (areUnreadMessages) {
                // Puts the bullet drawable at the right end of the title; passing 0 for every side
                // below removes it again.
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_messages_bullet, 0);
            } else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails on attach if the host activity does not implement
        // OnShadowChangedListener.
        shadowChangedListener = (OnShadowChangedListener) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers a listener that onDestroy has already cleared.
        if (shadowChangedListener != null) shadowChangedListener.hideShadow();
        viewModel.reloadContacts();
    }

    @Override
    public void onStop() {
        if (shadowChangedListener != null) shadowChangedListener.showShadow();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        shadowChangedListener = null;
        super.onDestroy();
    }
    //endregion
}
