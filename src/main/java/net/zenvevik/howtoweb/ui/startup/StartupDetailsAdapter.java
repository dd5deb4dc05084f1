/*
 * Fills a grid with a startup's details: a header at position 0, then the founders. refresh
 * recomputes the position markers from the view model's founder list and must run after that list
 * changes; the fragment calls it on each view-model property change. getItem, getItemViewType and
 * the span lookup all read the same markers, and founder rows open the attendee screen when
 * tapped.
 */
package net.zenvevik.howtoweb.ui.startup;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.navigation.NavigationService;
import net.zenvevik.autobind.AutobindViewHolder;
import net.zenvevik.autobind.BindingViewHolder;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Attendee;

public class StartupDetailsAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private final StartupDetailsViewModel viewModel;
    private final NavigationService navigationService;
    private final StartupDetailsFragment fragment;

    /**
     * Position markers rebuilt by refresh; -1 means that case does not apply.
     */
    private int headerIndex = -1;
    private int oneFounderIndex = -1;
    private int multipleFoundersIndex = -1;
    private int itemCount = 0;

    public StartupDetailsAdapter(StartupDetailsFragment fragment, RecyclerView recycler) {
        this.viewModel = fragment.getViewModel();
        this.navigationService = fragment.getNavigationService();
        this.fragment = fragment;

        ((GridLayoutManager) recycler.getLayoutManager()).setSpanSizeLookup(new SpanSizeLookup());
        recycler.setAdapter(this);
        refresh();
    }

    public void refresh() {
        itemCount = 0;
        oneFounderIndex = -1;
        multipleFoundersIndex = -1;

        // The header always takes position 0 and counts as one item, so an empty founder list
        // still shows one row.
        headerIndex = itemCount++;

        if (viewModel.getFounders() != null) {
            // A single founder gets its own full-width row: header 0, founder 1, itemCount 2.
            if (viewModel.getFounders().size() == 1) {
                oneFounderIndex = itemCount++;

            } else if (viewModel.getFounders().size() > 1) {
                // With several founders they fill positions 1 to size; for 3 founders itemCount
                // becomes 4 and multipleFoundersIndex is 4, one past the last founder.
                itemCount += viewModel.getFounders().size();
                multipleFoundersIndex = itemCount;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(type, parent, false);
        return new AutobindViewHolder(DataBindingUtil.bind(view));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Object item = getItem(position);
        holder.bind(position, item);

        // Only founder rows get a click listener, and it casts the clicked item to Attendee.
        if (position > headerIndex) {
            holder.setClickListener((listItem, itemPosition, action) -> {
                navigationService.navigateTo(NavSpec.create("PATH_ATTENDEE")
                        .putParcelable("ARG_ATTENDEE", (Attendee) listItem));
            });
        }
    }

    private Object getItem(int position) {
        // Founder positions start at 1, so position - 1 indexes the list; with
        // multipleFoundersIndex 4, positions 1 to 3 map to founders 0 to 2.
        return position == headerIndex ? new StartupDetailsWrapper(fragment, viewModel)
                : position == oneFounderIndex ? viewModel.getFounders().get(0)
                : position < multipleFoundersIndex ? viewModel.getFounders().get(position - 1)
                : null;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return position == headerIndex ? R.layout.item_startup_details_header : R.layout.item_startup_founder;
    }

    private class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            // The header and a lone founder take a span of 2; founders in the multi-founder case
            // take 1 each, so they sit side by side when the grid has two spans.
            return position == headerIndex || position == oneFounderIndex ? 2 : 1;
        }
    }

    public class StartupDetailsWrapper {
        private final StartupDetailsFragment fragment;
        private final StartupDetailsViewModel viewModel;

        public StartupDetailsWrapper(StartupDetailsFragment fragment, StartupDetailsViewModel viewModel) {
            this.fragment = fragment;
            this.viewModel = viewModel;
        }

        public StartupDetailsFragment getFragment() {
            return fragment;
        }

        public StartupDetailsViewModel getViewModel() {
            return viewModel;
        }
    }
}
