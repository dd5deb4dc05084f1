/*
 * Click listener that sends every click to the navigation service with the one navigation spec
 * captured at construction, so a single instance can be attached to a view and reused.
 */
package net.zenvevik.howtoweb.utils;

import android.view.View;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.navigation.NavigationService;

public class NavigationCommand implements View.OnClickListener {
    private NavigationService navigationService;
    private NavSpec navSpec;

    public NavigationCommand(NavigationService navigationService, NavSpec navSpec) {
        this.navigationService = navigationService;
        this.navSpec = navSpec;
    }

    @Override
    public void onClick(View v) {
        navigationService.navigateTo(navSpec);
    }
}
