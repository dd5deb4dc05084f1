/*
 * Shows the search results held by the view model through data binding and turns clicks on result
 * items into navigation. onBindView sets the title from the query, registers this fragment as the
 * view model's delegate and binds both objects to the layout. onDestroyView clears the delegate so
 * the view model no longer calls into a destroyed view. When a request fails, the view model calls
 * onApiError, which lets the user retry or leave the screen.
 */
package net.zenvevik.howtoweb.ui.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentSearchListBinding;
import net.zenvevik.howtoweb.models.Startup;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.attendees.AttendeeListItemViewModel;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class SearchFragment extends AppFragment<SearchViewModel> implements SearchViewModel.Delegate {

    private FragmentSearchListBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called, so the search and messages items
        // would stay hidden.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.findItem(R.id.search).setVisible(true);
        menu.findItem(R.id.menu_item_messages).setVisible(true);
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.search) + viewModel.getQuery());
        // Registered before binding so a failure reported during or after binding reaches this
        // fragment.
        viewModel.setDelegate(this);
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.setDelegate(null);
    }

    @Override
    public void onApiError() {
        // Retry reruns setupDomains, which reloads the domains and then the attendees; the other
        // choice leaves the screen as if Back were pressed.
        Prompt.retry(getContext(), R.string.error_generic_alert, viewModel::setupDomains, () -> getActivity().onBackPressed());
    }

    /**
     * Referenced from the layout; opens the attendee screen with the clicked row's attendee passed
     * as a parcelable argument.
     */
    public OnItemClickedListener<AttendeeListItemViewModel> attendeeClickListener = (item, position, group) -> {
        getNavigationService().navigateTo(
                NavSpec.create("PATH_ATTENDEE").putParcelable("ARG_ATTENDEE", item.getAttendee())
        );
    };

    /**
     * Unlike the attendee listener, this looks the startup up by its position in the view model's
     * list, so the clicked position must index that list.
     */
    public OnItemClickedListener<Startup> startupClickListener = (item, position, group) -> {
        getNavigationService().navigateTo(
                NavSpec.create("PATH_STARTUP_DETAIL")
                        .putParcelable("ARG_STARTUP", viewModel.getStartupByPosition(position))
        );
    };
}
