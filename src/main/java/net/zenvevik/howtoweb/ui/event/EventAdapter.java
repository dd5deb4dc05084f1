/*
 * Lays out an event screen in a grid: a header row bound to the event view model, followed by the
 * event's speakers. refresh works out the position of each kind of row from the current attendee
 * list. getItem, getItemViewType and the span lookup all read those positions, so refresh must run
 * whenever the attendees change. Tapping any speaker row navigates to that attendee's page.
 */
package net.zenvevik.howtoweb.ui.event;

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
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Attendee;

public class EventAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private final EventViewModel viewModel;
    private final NavigationService navigationService;
    /**
     * Row positions set by refresh; -1 means that kind of row is absent. multipleSpeakersIndex
     * points one past the last speaker row.
     */
    private int headerIndex = -1;
    private int oneSpeakerIndex = -1;
    private int multipleSpeakersIndex = -1;
    private int itemCount = 0;

    public EventAdapter(EventFragment fragment, RecyclerView recycler) {
        this.viewModel = fragment.getViewModel();
        this.navigationService = fragment.getNavigationService();

        ((GridLayoutManager) recycler.getLayoutManager()).setSpanSizeLookup(new SpanSizeLookup());
        recycler.setAdapter(this);

        refresh();
    }

    public void refresh() {
        itemCount = 0;
        oneSpeakerIndex = -1;
        multipleSpeakersIndex = -1;
        // The header is always row 0.
        headerIndex = itemCount;
        itemCount++;
        if (viewModel.getAttendees() != null) {
            // A single speaker gets one full-width row, and several speakers fill rows 1 to n.
            // Example: three attendees give itemCount 4 and multipleSpeakersIndex 4, so rows 1, 2
            // and 3 show attendees 0, 1 and 2.
            if (viewModel.getAttendees().size() == 1) {
                oneSpeakerIndex = itemCount;
                itemCount++;
            } else if (viewModel.getAttendees().size() > 1) {
                itemCount += viewModel.getAttendees().size();
                multipleSpeakersIndex = itemCount;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id (see getItemViewType), so it is inflated directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new AutobindViewHolder(DataBindingUtil.bind(view));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Object item = getItem(position);
        holder.bind(position, item);
        // Every row after the header is a speaker, so only those rows get a click listener, and it
        // casts the item to Attendee.
        if (position > headerIndex) {
            holder.setClickListener(new OnItemClickedListener() {
                @Override
                public void onItemClicked(Object item, int position, int group) {
                    Attendee attendee = (Attendee) item;
                    navigationService.navigateTo(NavSpec.create("PATH_ATTENDEE").putParcelable("ARG_ATTENDEE", attendee));
                }
            });
        }
    }

    private Object getItem(int position) {
        // With several speakers, position - 1 skips the header row; any position past the speakers
        // returns null.
        return position == headerIndex ? viewModel :
                position == oneSpeakerIndex ? viewModel.getAttendees().get(0) :
                        position < multipleSpeakersIndex ? viewModel.getAttendees().get(position - 1) : null;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the view type, so header rows and speaker rows are recycled
        // separately.
        return position == headerIndex ? R.layout.item_event_header : R.layout.item_event_speaker;
    }

    private class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            // The header and a lone speaker take 2 spans; speakers in a longer list take 1 each.
            return position == headerIndex || position == oneSpeakerIndex ? 2 : 1;
        }
    }
}
