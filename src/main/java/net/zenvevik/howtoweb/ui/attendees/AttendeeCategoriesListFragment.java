/*
 * Shows the list of attendee interest categories, with search and messages enabled in the toolbar.
 * The fragment binds itself and its view model to the layout and registers as the view model's
 * delegate while the view exists. A failed load brings up a retry prompt that reloads or goes
 * back. Tapping a category navigates to that category's attendees, passing its id and title.
 */
package net.zenvevik.howtoweb.ui.attendees;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentAttendeesCategoriesListBinding;
import net.zenvevik.howtoweb.models.Domain;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.search.SearchAttachDelegate;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class AttendeeCategoriesListFragment extends AppFragment<AttendeeCategoriesListViewModel>
        implements AttendeeCategoriesListViewModel.Delegate {

    private FragmentAttendeesCategoriesListBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_attendees_categories_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would never be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The hosting activity must implement SearchAttachDelegate, or this cast throws
        // ClassCastException.
        SearchAttachDelegate searchAttachDelegate = (SearchAttachDelegate) getActivity();
        searchAttachDelegate.setupSearch(SearchAttachDelegate.SEARCH_ATTENDEE);
        // findItem returns null if the menu lacks this id, so both items must exist in the menu
        // the activity inflates.
        MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setVisible(true);

        MenuItem messagesItem = menu.findItem(R.id.menu_item_messages);
        messagesItem.setVisible(true);

    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        // The delegate is set before binding, so an error that arrives once the view exists can
        // reach this fragment.
        viewModel.setDelegate(this);
        setTitle(R.string.title_attendees_categories);
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the delegate stops API errors from prompting after the view is gone.
        viewModel.setDelegate(null);
    }

    @Override
    public void onApiError() {
        // Retry reruns populateViewModel; declining goes back.
        Prompt.retry(getContext(), R.string.error_generic_alert, viewModel::populateViewModel, () -> getActivity().onBackPressed());
    }

    /**
     * Used by the layout through binding.setFragment. It passes the domain's id and interest name
     * to the category screen.
     */
    public OnItemClickedListener<Domain> categoryClickListener = (item, position, group) -> {
        getNavigationService().navigateTo(NavSpec.create("PATH_ATTENDEE_CATEGORY")
                .putInt("ARG_DOMAIN_ID", item.getId())
                .putString("ARG_DOMAIN_TITLE", item.getInterestName()));
    };
}
