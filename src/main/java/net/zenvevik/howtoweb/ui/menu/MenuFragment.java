/*
 * Builds the drawer menu from a bound layout and wires each entry to a NavigationCommand for its
 * path. UserService is injected in onAttach, before the view is bound, so isLoggedIn can answer
 * once the layout reaches this fragment through setFragment. The active path is held here and
 * pushed to the binding by setActivePath.
 */
package net.zenvevik.howtoweb.ui.menu;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import javax.inject.Inject;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.howtoweb.App;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentMenuBinding;
import net.zenvevik.howtoweb.services.UserService;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.NavArgs;
import net.zenvevik.howtoweb.utils.NavigationCommand;

/**
 * Drawer menu of MainActivity. Each entry opens a top-level screen; the entry of the active path
 * is highlighted. Guests get a login entry instead of messages and profile.
 */
public class MenuFragment extends AppFragment {

    @Inject
    UserService userService;

    private FragmentMenuBinding binding;

    private String activePath;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the @Inject fields; userService is null until this runs.
        App.get(context).getInjector().injectFields(this);
    }

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_menu;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(view);
        // Hands this fragment to the layout, so public getters such as getActivePath and
        // isLoggedIn are reachable from it.
        binding.setFragment(this);

        binding.menuMeet.setOnClickListener(topLevel(NavArgs.PATH_SWIPE));
        binding.menuAgenda.setOnClickListener(topLevel(NavArgs.PATH_AGENDA));
        binding.menuSpeakers.setOnClickListener(topLevel(NavArgs.PATH_SPEAKERS_LIST));
        binding.menuStartups.setOnClickListener(topLevel(NavArgs.PATH_STARTUP));
        binding.menuAttendees.setOnClickListener(topLevel(NavArgs.PATH_CATEGORIES));
        binding.menuVenues.setOnClickListener(topLevel(NavArgs.PATH_MAP));
        binding.menuMessages.setOnClickListener(topLevel(NavArgs.PATH_MESSAGE_CENTER));
        binding.menuProfile.setOnClickListener(topLevel(NavArgs.PATH_EDIT_PROFILE));
        binding.menuSettings.setOnClickListener(topLevel(NavArgs.PATH_SETTINGS));
        binding.menuAbout.setOnClickListener(topLevel(NavArgs.PATH_ABOUT));
        // MainActivity leaves for InitActivity on this path.
        binding.menuLogin.setOnClickListener(new NavigationCommand(getNavigationService(), NavSpec.create(NavArgs.PATH_INIT)));
    }

    /**
     * Combines both flags with a bitwise OR into one NavSpec; the login entry is built without
     * them.
     */
    private NavigationCommand topLevel(String path) {
        return new NavigationCommand(getNavigationService(),
                NavSpec.create(path).addFlags(NavArgs.FLAG_CLEAR_STACK | NavArgs.FLAG_TOP_LEVEL));
    }

    public boolean isLoggedIn() {
        // Asked on each call, not cached, so it reflects the current user after login or logout.
        return userService.isLoggedIn();
    }

    @Bindable
    public String getActivePath() {
        return activePath;
    }

    public void setActivePath(String path) {
        this.activePath = path;
        // Notifying BR.activePath makes bound expressions that use getActivePath re-evaluate;
        // without it the highlight would stay on the old entry.
        notifyPropertyChanged(BR.activePath);
    }
}
