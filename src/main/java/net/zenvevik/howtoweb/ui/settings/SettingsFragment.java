/*
 * Binds the settings screen to SettingsViewModel and turns switch clicks into view-model calls,
 * while acting as the model's Delegate for logout. onBindView registers the delegate before the
 * layout can trigger logout, because the model resets the user and then calls back into logout.
 * Logout unsubscribes the announcements topic, clears the message notification and restarts at
 * InitActivity in a new task.
 */
package net.zenvevik.howtoweb.ui.settings;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentSettingsBinding;
import net.zenvevik.howtoweb.messaging.LayerPushReceiver;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.InitActivity;

/**
 * Fragment that displays Settings screen.
 */
public class SettingsFragment extends AppFragment<SettingsViewModel> implements SettingsViewModel.Delegate {

    private FragmentSettingsBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        setTitle(R.string.title_settings);
        viewModel.setDelegate(this);

        // The binding is kept because the click handlers read the switches' checked state from it.
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
    }

    @Override
    public void logout() {
        Intent intent = new Intent(getContext(), InitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Unsubscribes before leaving so a logged-out device stops receiving topic pushes; cancel
        // drops the message notification.
        viewModel.unsubscribeTopic("announcements_and_changes");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        notificationManager.cancel(LayerPushReceiver.LAYER_NOTIFICATION_ID);

        startActivity(intent);
        // Finishing the host activity removes the settings screen, so back navigation cannot
        // return to it after logout.
        getActivity().finish();
    }

    public void firebaseClicked(View view) {
        // The switch has already toggled when the click arrives, so its checked state is the
        // user's new choice.
        if (binding.switchFirebase.isChecked()) {
            viewModel.subscribeTopic("announcements_and_changes");
        } else {
            viewModel.unsubscribeTopic("announcements_and_changes");
        }
    }

    public void layerClicked(View view) {
        viewModel.toggleLayerNotifications(binding.switchMessages.isChecked());
    }

}
