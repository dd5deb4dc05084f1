/*
 * Shows the attendees of one domain as a data-bound list. It binds itself and its view model into
 * the layout. It registers as the view model's delegate while its view exists, so that load
 * failures can show a retry prompt. Tapping an attendee opens the attendee screen with that
 * attendee passed as a parcelable.
 */
package net.zenvevik.howtoweb.ui.attendees;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentAttendeesListBinding;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class AttendeesListFragment extends AppFragment<AttendeesListViewModel> implements AttendeesListViewModel.Delegate {

    private FragmentAttendeesListBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_attendees_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search and messages items stay
        // hidden.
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
        setTitle(viewModel.getDomainTitle());
        viewModel.setDelegate(this);
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the delegate so a load that fails after the view is gone does not raise a prompt
        // from this fragment.
        viewModel.setDelegate(null);
    }

    /**
     * The layout reads this field through the bound fragment.
     */
    public OnItemClickedListener<AttendeeListItemViewModel> attendeeClickListener = (item, position, group) -> {
        getNavigationService().navigateTo(NavSpec.create("PATH_ATTENDEE").putParcelable("ARG_ATTENDEE", item.getAttendee()));
    };

    @Override
    public void onApiError() {
        // Retry runs the full domain-then-attendee load again; cancelling leaves the screen.
        Prompt.retry(getContext(), R.string.error_generic_alert, viewModel::setupDomains, () -> getActivity().onBackPressed());
    }
}
