/*
 * Hosts the profile setup steps in a Conductor router inside the layout's fragment container,
 * starting at the profile data step. Back goes to the router first. Only when the router does not
 * handle it does the activity cancel the chat notification, log out and finish.
 */
package net.zenvevik.howtoweb.ui.profile.initProfile;

import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import net.zenvevik.app.scope.BindViewModel;
import net.zenvevik.fuse.databinding.BindingActivity;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.ActivityInitProfileBinding;
import net.zenvevik.howtoweb.messaging.LayerPushReceiver;
import net.zenvevik.howtoweb.ui.profile.ProfileViewModel;

@BindViewModel(ProfileViewModel.class)
public class InitProfileActivity extends BindingActivity<ActivityInitProfileBinding, ProfileViewModel> {
    private Router router;

    @Override
    protected int onSelectLayout() {
        return R.layout.activity_init_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The router restores its stack from savedInstanceState, so the root is set only when
        // nothing was restored.
        router = Conductor.attachRouter(this, binding.fragmentContainer, savedInstanceState);
        if (!router.hasRootController())
            router.setRoot(RouterTransaction.with(new InitProfileController()));
    }

    @Override
    public void onBackPressed() {
        // handleBack returns false when nothing is left to pop, that is on the data step, so
        // leaving setup from there logs the user out.
        if (!router.handleBack()) {
            NotificationManagerCompat.from(getApplicationContext()).cancel(LayerPushReceiver.LAYER_NOTIFICATION_ID);

            viewModel.logout();
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Whenever the activity stops, pushed steps are dropped, so returning to it shows the data
        // step again.
        router.popToRoot();
        super.onStop();
    }


}
