/*
 * Shows a startup's details and founders, binding the layout to StartupDetailsViewModel and
 * filling its recycler through StartupDetailsAdapter. Any view-model property change rebuilds the
 * adapter's rows, so founders appear once the model's load completes. The social buttons build
 * profile URLs from the startup's stored ids and open them externally. A button does nothing when
 * its id is empty or the website is not a valid URL.
 */
package net.zenvevik.howtoweb.ui.startup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentStartupDetailsBinding;
import net.zenvevik.howtoweb.ui.AppFragment;

/**
 * Shows the details and founders of a startup.
 */
public class StartupDetailsFragment extends AppFragment<StartupDetailsViewModel> {

    private FragmentStartupDetailsBinding binding;

    private StartupDetailsAdapter adapter;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_startup_details;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        setTitle(R.string.title_startup_spotlight);

        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);

        // The adapter sets its span lookup and installs itself on the recycler; the recycler's
        // layout manager must be a GridLayoutManager.
        adapter = new StartupDetailsAdapter(this, binding.recycler);
    }

    @Override
    protected void onViewModelPropertyChanged(int property) {
        super.onViewModelPropertyChanged(property);
        // Refreshing on every property, loading included, recomputes positions from the current
        // founder list.
        adapter.refresh();
    }

    public void goToLinkedIn(View view) {
        String linkedin = viewModel.getStartup().getSocialMedia().getLinkedinId();
        if (!TextUtils.isEmpty(linkedin)) {
            goToSocialMedia(String.format("https://linkedin.com/in/%s", linkedin));
        }
    }

    public void goToTwitter(View view) {
        String twitter = viewModel.getStartup().getSocialMedia().getTwitterHandle();
        if (!TextUtils.isEmpty(twitter)) {
            goToSocialMedia(String.format("https://twitter.com/%s", twitter));
        }
    }

    public void goToFacebook(View view) {
        String facebook = viewModel.getStartup().getSocialMedia().getFacebookId();
        if (!TextUtils.isEmpty(facebook)) {
            goToSocialMedia(String.format("https://www.facebook.com/%s", facebook));
        }
    }

    public void goToWebsite(View view) {
        String website = viewModel.getStartup().getSocialMedia().getWebsite();
        // The website is used as stored, so it must already be a full valid URL rather than a bare
        // id.
        if (URLUtil.isValidUrl(website)) {
            goToSocialMedia(website);
        }
    }

    private void goToSocialMedia(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The URL opens in whichever app handles ACTION_VIEW for it, in a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(i);
    }
}
