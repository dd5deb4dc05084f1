/*
 * Main screen shell: a drawer holding MenuFragment, a toolbar with a search view and a messages
 * item, and a fragment container whose screens change through a NavigationHandler registered with
 * the navigation service. The view model supplies login state, unread count and search type;
 * unread-count changes rebuild the options menu, and incoming messages arrive through the Delegate
 * callback, which posts a notification unless that chat is showing. Notification intents, at
 * creation or through onNewIntent, open a chat or the message center. The handler and delegate are
 * set in onCreate and released in onDestroy.
 */
package net.zenvevik.howtoweb.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import net.zenvevik.app.navigation.FragmentOptions;
import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.fuse.components.FragmentComponent;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.ActivityMainBinding;
import net.zenvevik.howtoweb.messaging.LayerPushReceiver;
import net.zenvevik.howtoweb.ui.chat.ChatFragment;
import net.zenvevik.howtoweb.ui.event.EventFragment;
import net.zenvevik.howtoweb.ui.menu.MenuFragment;
import net.zenvevik.howtoweb.ui.search.SearchAttachDelegate;
import net.zenvevik.howtoweb.ui.swipe.SwipeFragment;
import net.zenvevik.howtoweb.ui.swipe.SwipeNoLoginFragment;
import net.zenvevik.howtoweb.ui.views.OnShadowChangedListener;

public class MainActivity extends AppActivity<MainActivityViewModel> implements MainActivityViewModel.Delegate,
        OnShadowChangedListener, SearchAttachDelegate {

    private ActivityMainBinding binding;

    /**
     * Loaded on a fresh start and looked up again by container id after a recreation.
     */
    private MenuFragment menuFragment;

    /**
     * Its indicator state decides whether the home button opens the drawer or pops the back stack.
     */
    private ActionBarDrawerToggle drawerToggle;

    private NavigationHandler fragmentNavigationHandler;

    /**
     * Null until onCreateOptionsMenu runs, which is why onNavigateTo and onBackPressed check it.
     */
    private SearchView searchView;

    /**
     * Saved by onCreateOptionsMenu; setupSearch reads it, so it needs the menu to have been built
     * first.
     */
    private Menu menu;

    /**
     * Both listeners are built once in setupSearchListeners and attached according to the stored
     * search type.
     */
    private SearchView.OnQueryTextListener onAttendeeSearchListener;
    private SearchView.OnQueryTextListener onStartupSearchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The view model is bound and given this activity as delegate before fragments load, so
        // message events can reach onReceiveMessage from the start.
        binding.setViewModel(viewModel);
        viewModel.setDelegate(this);

        setupDrawer();
        setupFragments(savedInstanceState);

        // Registered here and unregistered in onDestroy, keeping the handler's lifetime tied to
        // this activity.
        fragmentNavigationHandler = new NavigationHandler(getFragmentsController());
        getNavigationService().registerNavigationEventHandler(fragmentNavigationHandler);

        // Handles a notification that launched the activity; onNewIntent covers ones that arrive
        // while it is running.
        handleNotificationIntent(getIntent());

        // The listeners must exist before onCreateOptionsMenu attaches them, which the framework
        // calls after onCreate.
        setupSearchListeners();
    }

    @Override
    public void onReceiveMessage(String text, int fromId) {
        // No notification for a message from the contact whose chat is showing: with ChatFragment
        // open for contact 7, a message from 7 is dropped and one from 8 is notified.
        if (!isConversationActive(fromId)) {
            LayerPushReceiver.createNotification(this, text, fromId);
        }
    }

    private void setupDrawer() {
        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        drawerToggle = new ActionBarDrawerToggle(this, binding.drawer, 0, 0);

        binding.drawer.setDrawerListener(drawerToggle);

        // Makes the toolbar icon match the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    private void setupFragments(Bundle savedInstanceState) {
        getFragmentsController().setDefaultContainerId(R.id.fragment_container);

        if (savedInstanceState == null) {
            // The menu fragment goes into its own container, separate from the main fragment
            // container.
            menuFragment = (MenuFragment) getFragmentsController().load(R.id.menu_container,
                    FragmentOptions.with(MenuFragment.class)
                            .addToBackStack(false));

            Bundle args = new Bundle();
            // The top-level flag in this nav spec is what makes onFragmentActivated show the
            // drawer icon for the swipe screen.
            args.putParcelable("ARG_NAV_SPEC", NavSpec.create("PATH_SWIPE").addFlags(NavArgs.FLAG_CLEAR_STACK | NavArgs.FLAG_TOP_LEVEL));

            // Logged-in users get SwipeFragment and others SwipeNoLoginFragment; a back press that
            // lands on the latter returns to InitActivity.
            if (viewModel.isLoggedIn()) {
                getFragmentsController().load(FragmentOptions.with(SwipeFragment.class)
                        .arguments(args)
                        .addToBackStack(false)
                        .tag("TAG_FRAGMENT_SWIPE"));
            } else {
                getFragmentsController().load(FragmentOptions.with(SwipeNoLoginFragment.class)
                        .arguments(args)
                        .addToBackStack(false)
                        .tag("TAG_FRAGMENT_SWIPE_NO_LOGIN"));
            }
        } else {
            // After a recreation the fragment manager has restored both fragments, so only the
            // menu reference is looked up.
            menuFragment = (MenuFragment) getFragmentsController().findFragmentById(R.id.menu_container);
        }
    }

    @Override
    protected void onViewModelPropertyChanged(int fieldId) {
        super.onViewModelPropertyChanged(fieldId);
        // Only unread-count changes rebuild the menu, which redraws the messages icon with or
        // without its dot.
        if (fieldId == BR.unreadMessageCount) {
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Kept so setupSearch can change items later without waiting for a rebuild.
        this.menu = menu;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // Opening the search shows an overlay; a tap on the overlay collapses the search, then
        // clears its own click listener and hides itself.
        searchView.setOnSearchClickListener(v -> {
            binding.searchOverlay.setVisibility(View.VISIBLE);
            binding.searchOverlay.setOnClickListener((view) -> {
                searchView.onActionViewCollapsed();
                searchView.setIconified(true);
                binding.searchOverlay.setOnClickListener(null);
                binding.searchOverlay.setVisibility(View.GONE);
            });
        });
        // Returning false lets the search view carry out its default close as well.
        searchView.setOnCloseListener(() -> {
            binding.searchOverlay.setVisibility(View.GONE);
            binding.searchOverlay.setOnClickListener(null);
            return false;
        });

        // The search item is hidden every time the menu is built.
        menu.findItem(R.id.search).setVisible(false);

        MenuItem messagesMenuItem = menu.findItem(R.id.menu_item_messages);
        int unreadCount = viewModel.getUnreadMessageCount();
        // Any count above zero picks the dotted icon: 3 gives ic_messages_dot and 0 gives
        // ic_messages.
        if (unreadCount > 0) {

            messagesMenuItem.setIcon(ContextCompat
                    .getDrawable(this, R.drawable.ic_messages_dot));
        } else {

            messagesMenuItem.setIcon(ContextCompat
                    .getDrawable(this, R.drawable.ic_messages));
        }

        // Hidden by default; of the two handled search types, only attendee search shows it.
        messagesMenuItem.setVisible(false);

        // 1: attendee search, 2: startup search
        switch (viewModel.getSearchType()) {
            // Each rebuild reapplies the search type that setupSearch last stored, so
            // invalidateOptionsMenu keeps the listener and the messages item; any other type
            // leaves the listener unset and messages hidden.
            case SearchAttachDelegate.SEARCH_ATTENDEE: {
                searchView.setOnQueryTextListener(onAttendeeSearchListener);
                messagesMenuItem.setVisible(true);
                break;
            }

            case SearchAttachDelegate.SEARCH_STARTUP: {
                searchView.setOnQueryTextListener(onStartupSearchListener);
                messagesMenuItem.setVisible(false);
                break;
            }

            default:
                break;
        }

        return true;
    }

    /**
     * Hides the overlay only; unlike the overlay's click listener it leaves the search view
     * expanded.
     */
    public void searchOverlayPressed(View view) {
        binding.searchOverlay.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        hideKeyboard();

        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // With the drawer icon showing (top-level screens), home opens the drawer; with an
                // up arrow it pops one fragment.
                if (drawerToggle.isDrawerIndicatorEnabled()) {
                    binding.drawer.openDrawer(GravityCompat.START);
                } else {
                    getFragmentsController().popBackStack();
                }
                break;

            case R.id.menu_item_messages:
                getNavigationService().navigateTo(NavSpec.create("PATH_MESSAGE_CENTER"));
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public boolean onNavigateTo(NavSpec navSpec) {
        // Drawer, overlay and search are all closed before any navigation so the next screen
        // starts uncovered.
        hideKeyboard();
        binding.drawer.closeDrawer(Gravity.LEFT);
        binding.searchOverlay.setVisibility(View.GONE);
        if (searchView != null) {
            searchView.setIconified(true);
        }

        // PATH_INIT switches to InitActivity and ends this one; every path, this one included,
        // returns false.
        if (navSpec.getPath().equals("PATH_INIT")) {
            Intent intent = new Intent(this, InitActivity.class);
            startActivity(intent);
            finish();

            return false;
        }

        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotificationIntent(intent);
    }

    private void handleNotificationIntent(Intent intent) {
        if (intent != null && intent.hasExtra("layer-user-id")) {
            // -1 is the fallback when the extra is absent or not an int.
            final int contactId = intent.getIntExtra("layer-user-id", -1);
            // Emptying the extras keeps the same intent from being handled twice if it is read
            // again.
            intent.replaceExtras(new Bundle());

            // A real id opens that contact's chat unless it is already showing; -1 opens the
            // message center instead.
            if (contactId != -1) {
                if (!isConversationActive(contactId)) {
                    getNavigationService().navigateTo(NavSpec.create("PATH_CHAT")
                            .putInt("ARG_CONTACT_ID", contactId));
                }
            } else {
                getNavigationService().navigateTo(NavSpec.create("PATH_MESSAGE_CENTER"));
            }
        }
    }

    private boolean isConversationActive(int contactId) {
        // True only when the container shows a ChatFragment whose nav spec has ARG_CONTACT_ID
        // equal to contactId; a missing id reads as -1.
        Fragment activeFragment = getFragmentsController().findFragmentById(R.id.fragment_container);
        if (activeFragment instanceof ChatFragment) {
            Bundle bundle = activeFragment.getArguments();
            if (bundle != null && bundle.containsKey("ARG_NAV_SPEC")) {
                NavSpec navSpec = bundle.getParcelable("ARG_NAV_SPEC");
                if (navSpec != null) {
                    int activeContactId = navSpec.getParams().getInt("ARG_CONTACT_ID", -1);
                    return activeContactId == contactId;
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();

        boolean navigatedBack = false;
        // Back first closes an open drawer, then collapses an expanded search, and only otherwise
        // pops a screen.
        if (binding.drawer.isDrawerOpen(Gravity.LEFT)) {
            binding.drawer.closeDrawer(Gravity.LEFT);
        } else if (searchView != null && searchView.getVisibility() == View.VISIBLE && !searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
            navigatedBack = true;
        }

        // Toolbar visibility is refreshed after every back press because the fragment showing may
        // have changed; EventFragment is shown without it.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment instanceof EventFragment) {
            binding.toolbar.setVisibility(View.GONE);
        } else {
            binding.toolbar.setVisibility(View.VISIBLE);
        }

        // A default back that lands on the no-login swipe screen sends the user back to
        // InitActivity and ends this activity.
        if (navigatedBack && getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SwipeNoLoginFragment) {
            Intent intent = new Intent(this, InitActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFragmentActivated(FragmentComponent fragment) {
        if (fragment instanceof AppFragment) {
            final Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                NavSpec spec = arguments.getParcelable("ARG_NAV_SPEC");
                if (spec != null) {
                    // Highlights the matching menu entry and shows the drawer icon for top-level
                    // screens and the swipe screen; other screens get an up arrow.
                    menuFragment.setActivePath(spec.getPath());
                    //noinspection ConstantConditions
                    drawerToggle.setDrawerIndicatorEnabled(spec.hasFlag(NavArgs.FLAG_TOP_LEVEL)
                            || fragment instanceof SwipeFragment);

                }
            }
        }

        if (fragment instanceof EventFragment) {
            binding.toolbar.setVisibility(View.GONE);
        } else {
            binding.toolbar.setVisibility(View.VISIBLE);
        }

        if (fragment instanceof SwipeFragment) {
            // Activating the swipe screen rebuilds the menu so its search listener and unread icon
            // are reapplied.
            invalidateOptionsMenu();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the delegate stops later view-model message events from reaching this destroyed
        // activity.
        viewModel.setDelegate(null);
        getNavigationService().unregisterNavigationEventHandler(fragmentNavigationHandler);
        super.onDestroy();
    }

    @Override
    public void showShadow() {
        // The flag lives in the bound view model, whose setter notifies every bound property.
        viewModel.setShadowShowed(true);
    }

    @Override
    public void hideShadow() {
        viewModel.setShadowShowed(false);
    }

    @Override
    public void setupSearch(int type) {
        // The type is stored first so the next menu rebuild reapplies it.
        viewModel.setSearchType(type);

        // Relies on onCreateOptionsMenu having run, since menu is null before that.
        MenuItem messagesMenuItem = menu.findItem(R.id.menu_item_messages);
        // Looks the view up from the menu again rather than using the searchView field.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        switch (type) {
            case SearchAttachDelegate.SEARCH_ATTENDEE: {
                searchView.setOnQueryTextListener(onAttendeeSearchListener);
                messagesMenuItem.setVisible(true);
                break;
            }

            case SearchAttachDelegate.SEARCH_STARTUP: {
                searchView.setOnQueryTextListener(onStartupSearchListener);
                messagesMenuItem.setVisible(false);
                break;
            }

            default:
                break;
        }
    }

    private void setupSearchListeners() {
        onAttendeeSearchListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // The two listeners differ only in the search type passed with PATH_SEARCH.
                getNavigationService().navigateTo(NavSpec.create("PATH_SEARCH")
                        .putString("ARG_SEARCH_QUERY", query)
                        .putInt("ARG_SEARCH_TYPE", SearchAttachDelegate.SEARCH_ATTENDEE));

                binding.searchOverlay.setVisibility(View.GONE);
                // Returning false lets the search view also perform its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does nothing; a search runs only on submit.
                return false;
            }
        };

        onStartupSearchListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                getNavigationService().navigateTo(NavSpec.create("PATH_SEARCH")
                        .putString("ARG_SEARCH_QUERY", query)
                        .putInt("ARG_SEARCH_TYPE", SearchAttachDelegate.SEARCH_STARTUP));

                binding.searchOverlay.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        };
    }
}
