/*
 * Shows one event. It binds the layout to itself and its view model and hands the recycler to
 * EventAdapter. It rebuilds the adapter's rows whenever the view model reports a property change,
 * such as when the speakers have loaded.
 */
package net.zenvevik.howtoweb.ui.event;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentEventBinding;
import net.zenvevik.howtoweb.ui.AppFragment;

public class EventFragment extends AppFragment<EventViewModel> {

    private FragmentEventBinding binding;
    private EventAdapter adapter;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_event;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        // The adapter attaches itself to the recycler and sets the grid span lookup in its
        // constructor.
        adapter = new EventAdapter(this, binding.recycler);
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);
        // Any property change, including BR._all, recomputes the row positions from the current
        // attendees.
        adapter.refresh();
    }

    public void onBack(View v) {
        // Hands off to the activity's back handling; the View parameter fits the signature of a
        // layout click handler.
        getActivity().onBackPressed();
    }
}
