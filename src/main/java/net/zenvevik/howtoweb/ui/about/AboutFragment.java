/*
 * Shows the about screen and, when asked, opens an external web page. onBindView binds the
 * inflated layout to this fragment so the layout can call getApp, which sends a view intent for a
 * fixed address to whatever app handles it.
 */
package net.zenvevik.howtoweb.ui.about;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentAboutBinding;
import net.zenvevik.howtoweb.ui.AppFragment;

/**
 * Presents a generic about screen.
 */
public class AboutFragment extends AppFragment {

    private FragmentAboutBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_about;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(view);
        // Lets the layout reach getApp, whose View parameter matches a click handler.
        binding.setFragment(this);

        setTitle(R.string.title_about);
    }

    public void getApp(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.appmaker.example/en/"));
        // The start goes through getContext() rather than the fragment, so the new-task flag keeps
        // the launch working even if that context is not an activity.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(browserIntent);
    }
}
