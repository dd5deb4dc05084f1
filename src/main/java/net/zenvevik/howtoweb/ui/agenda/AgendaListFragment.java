/*
 * Shows the events of one day and track, chosen by the arguments the pager gives to the view
 * model. onBindView registers as the view model's delegate, binds the layout and fills the
 * RecyclerView with an adapter over the view model's events list. Any property change from the
 * view model refreshes the adapter from getEvents. Scroll offsets go into the saved state and are
 * applied on rebind; API errors only show a toast.
 */
package net.zenvevik.howtoweb.ui.agenda;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentAgendaListBinding;
import net.zenvevik.howtoweb.ui.AppFragment;

public class AgendaListFragment extends AppFragment<AgendaListViewModel> implements AgendaListViewModel.Delegate {
    private static final String SCROLL_POSITION_X = "SCROLL_POSITION_X";
    private static final String SCROLL_POSITION_Y = "SCROLL_POSITION_Y";

    private FragmentAgendaListBinding binding;
    private AgendaListAdapter agendaListAdapter;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_agenda_list;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);

        // Registered before binding so an error during the first load reaches this fragment.
        viewModel.setDelegate(this);

        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // The adapter holds the view model's list, so events appended to it appear on the next
        // refresh.
        agendaListAdapter = new AgendaListAdapter(viewModel.getEvents(), getNavigationService());
        binding.itemsRecyclerView.setAdapter(agendaListAdapter);

        // Only a recreated fragment has saved offsets; a missing key falls back to 0.
        if (savedInstanceState != null) {
            binding.itemsRecyclerView.scrollTo(savedInstanceState.getInt(SCROLL_POSITION_X, 0), savedInstanceState.getInt(SCROLL_POSITION_Y, 0));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps the view model from calling back into a fragment without a view.
        viewModel.setDelegate(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SCROLL_POSITION_X, binding.itemsRecyclerView.getScrollX());
        outState.putInt(SCROLL_POSITION_Y, binding.itemsRecyclerView.getScrollY());
    }

    private class SyncedOnScrollListener extends RecyclerView.OnScrollListener {

        private final RecyclerView other;

        public SyncedOnScrollListener(RecyclerView other) {
            this.other = other;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            other.scrollBy(dx, dy);
        }
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);
        // Any property change reloads the list, because the view model notifies with BR._all
        // rather than per property.
        agendaListAdapter.setEventItemsList(viewModel.getEvents());
        agendaListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onApiError() {
        // A short toast, unlike the retry prompt of the agenda host.
        Notifier.toast(getContext(), getString(R.string.error_internet));
    }
}
