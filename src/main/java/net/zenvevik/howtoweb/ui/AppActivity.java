package net.zenvevik.howtoweb.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import net.zenvevik.app.BaseActivity;
import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.components.FragmentComponent;
import net.zenvevik.ping.Ping;

/**
 * Base of the app's activities: keyboard helpers, screen tracking and the callback AppFragment
 * calls when it becomes the visible screen.
 */
public class AppActivity<VM extends ComponentViewModel> extends BaseActivity<VM> {

    @Override
    protected void onResume() {
        super.onResume();
        Ping.screen(ScreenNameMapper.getScreenName(this));
    }

    public void hideKeyboard() {
        // Without a focused view the decor view's window token is used.
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Called by AppFragment from onResume. No-op here.
     */
    public void onFragmentActivated(FragmentComponent fragment) {
    }
}
