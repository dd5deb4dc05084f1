/*
 * Hosts the login screens. On a fresh start it loads the auto-login fragment into the fragment
 * container, and onNavigateTo then swaps the login, forgot-password and auto-login fragments in
 * place, or leaves for the profile or main activity. Extras from the launching or a new intent are
 * kept in a field, forwarded once to the next activity started, and then cleared. onCreate sets
 * the default container before setupFragments loads anything.
 */
package net.zenvevik.howtoweb.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import net.zenvevik.app.navigation.FragmentOptions;
import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.ActivityInitBinding;
import net.zenvevik.howtoweb.ui.forgotpass.ForgotPasswordFragment;
import net.zenvevik.howtoweb.ui.login.AutoLoginFragment;
import net.zenvevik.howtoweb.ui.login.LoginFragment;
import net.zenvevik.howtoweb.ui.profile.initProfile.InitProfileActivity;

public class InitActivity extends AppActivity {

    private ActivityInitBinding binding;

    public Toolbar toolbar;

    /**
     * Intent extras waiting to be handed to the next activity that onNavigateTo starts; set back
     * to null once passed on, so they are forwarded only once.
     */
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_init);

        getFragmentsController().setDefaultContainerId(R.id.fragment_container);

        // Only a launching intent with a layer-user-id extra is kept; otherwise extras stays null
        // and nothing is forwarded.
        if (getIntent() != null && getIntent().hasExtra("layer-user-id")) {
            extras = getIntent().getExtras();
        }

        // After a recreation the fragment manager restores the screen the user was on.
        if (savedInstanceState == null) {
            setupFragments();
        }
    }

    private void setupFragments() {
        getFragmentsController().setDefaultContainerId(R.id.fragment_container);

        Bundle args = new Bundle();
        // The fragment receives a PATH_LOGIN nav spec, flagged clear-stack and top-level, under
        // the ARG_NAV_SPEC key.
        args.putParcelable("ARG_NAV_SPEC", NavSpec.create("PATH_LOGIN").addFlags(NavArgs.FLAG_CLEAR_STACK | NavArgs.FLAG_TOP_LEVEL));

        // Kept off the back stack so that pressing back does not undo this first load.
        getFragmentsController().load(FragmentOptions.with(AutoLoginFragment.class).arguments(args).addToBackStack(false));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent replaces any kept extras only when it carries a layer-conversation-id
        // extra.
        if (intent != null && intent.hasExtra("layer-conversation-id")) {
            extras = intent.getExtras();
            // Emptying the intent's extras keeps a later read of the same intent from finding them
            // again.
            intent.replaceExtras(new Bundle());
        }
    }

    @Override
    public boolean onNavigateTo(NavSpec navSpec) {
        // The keyboard is hidden before every screen change so it does not stay over the next
        // screen.
        hideKeyboard();

        boolean handled = true;
        switch (navSpec.getPath()) {
            // Opens the profile activity with no transition animation and keeps this activity
            // running, unlike PATH_SWIPE below, which finishes it.
            case "PATH_PROFILE_EDIT":
                Intent editProfileIntent = new Intent(this, InitProfileActivity.class);
                if (extras != null) {
                    editProfileIntent.putExtras(extras);
                }
                startActivity(editProfileIntent);
                overridePendingTransition(0, 0);
                extras = null;
                break;

            case "PATH_SWIPE":
                Intent intent = new Intent(this, MainActivity.class);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                startActivity(intent);
                overridePendingTransition(0, 0);
                extras = null;
                // Finishing removes the login flow, so back from the main screen does not return
                // here.
                finish();
                break;

            case "PATH_LOGIN":
                // The login fragment replaces the current one without a back-stack entry.
                getFragmentsController().load(FragmentOptions.with(LoginFragment.class)
                        .addToBackStack(false)
                        .arguments(navSpec.getParams()));
                break;

            case "PATH_FORGOT_PASSWORD":
                // Forgot-password is added to the back stack, so back returns to the screen that
                // opened it.
                getFragmentsController().load(FragmentOptions.with(ForgotPasswordFragment.class)
                        .addToBackStack(true)
                        .arguments(navSpec.getParams()));
                break;

            case "PATH_AUTO_LOGIN":
                getFragmentsController().load(FragmentOptions.with(AutoLoginFragment.class)
                        .addToBackStack(false)
                        .arguments(navSpec.getParams()));
                break;

            default:
                // Unknown paths go to the base activity, whose result is returned.
                handled = super.onNavigateTo(navSpec);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The toolbar's up button behaves like back, including hiding the keyboard.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
