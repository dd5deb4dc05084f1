/*
 * Shows a list of startups through data binding to StartupSpotlightViewModel, opens a detail
 * screen when one is tapped, and turns on the host activity's startup search in the options menu.
 * The fragment registers itself as the view model's error handler only while its view exists, so a
 * failed load surfaces as a retry prompt whose retry action reruns the view model's load.
 */
package net.zenvevik.howtoweb.ui.startup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentStartupBinding;
import net.zenvevik.howtoweb.models.Startup;
import net.zenvevik.howtoweb.ui.ApiErrorHandler;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.search.SearchAttachDelegate;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class StartupSpotlightFragment extends AppFragment<StartupSpotlightViewModel> implements ApiErrorHandler {

    FragmentStartupBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_startup;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);

        // The layout can reach this fragment's click handlers, such as onStartupClicked, and the
        // view model's properties through these two bindings.
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        viewModel.setDelegate(this);

        setTitle(R.string.title_startup_spotlight);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes away, so a load that fails later finds no delegate and the
        // view model ignores it instead of prompting over a dead screen.
        viewModel.setDelegate(null);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The host activity must implement SearchAttachDelegate; any other activity makes this
        // cast throw ClassCastException.
        SearchAttachDelegate searchAttach = ((SearchAttachDelegate) getActivity());
        // search filter for startups
        searchAttach.setupSearch(SearchAttachDelegate.SEARCH_STARTUP);
        menu.findItem(R.id.search).setVisible(true);
    }

    public void onStartupClicked(Object item, int position, int group) {
        // Items come from the bound list, so each is expected to be a Startup; it is handed to the
        // detail screen as a parcelable under ARG_STARTUP.
        Startup startup = (Startup) item;
        getNavigationService().navigateTo(NavSpec.create("PATH_STARTUP_DETAIL")
                .putParcelable("ARG_STARTUP", startup));
    }

    @Override
    public void onApiError() {
        // Cancelling the prompt leaves the screen through the activity's normal back handling.
        Prompt.retry(getActivity(),
                R.string.error_generic_alert,
                viewModel::loadStartups,
                () -> getActivity().onBackPressed());
    }
}
