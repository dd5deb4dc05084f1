/*
 * Shows one agenda page's events in a RecyclerView. Each row's layout is picked by whether its
 * event is a spotlight, and the row is bound to its EventItemViewModel through the autobind
 * holder. Tapping a row with details navigates to the event screen, passing the event as a
 * parcelable. setEventItemsList swaps in a new list and redraws every row.
 */
package net.zenvevik.howtoweb.ui.agenda;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.navigation.NavigationService;
import net.zenvevik.autobind.AutobindViewHolder;
import net.zenvevik.autobind.BindingViewHolder;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.howtoweb.R;

public class AgendaListAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private NavigationService navigationService;
    private List<EventItemViewModel>  eventItemViewModelsList;

    public AgendaListAdapter(List<EventItemViewModel> eventItemsViewModelList, NavigationService navigationService) {
        this.eventItemViewModelsList = eventItemsViewModelList;
        this.navigationService = navigationService;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself a layout resource id from getItemViewType, so it is inflated
        // directly.
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        return new AutobindViewHolder(DataBindingUtil.bind(view));
    }

    @Override
    public int getItemViewType(int position) {
        // Spotlight events get their own layout; others share the plain list item.
        return eventItemViewModelsList.get(position).getEvent().isSpotlight() ?
                R.layout.item_agenda_list_spotlight :
                R.layout.item_agenda_list;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.bind(position, eventItemViewModelsList.get(position));

        // A fresh listener is attached on each bind, replacing any left from the row's previous
        // item.
        holder.setClickListener(new OnItemClickedListener() {
            @Override
            public void onItemClicked(Object item, int position, int group) {
                EventItemViewModel eventItem = (EventItemViewModel) item;

                // Rows without details ignore the tap.
                if (eventItem.hasDetails())
                    navigationService.navigateTo(
                        NavSpec.create("PATH_EVENT")
                                .putParcelable("ARG_EVENT", eventItem.getEvent())
                    );
            }
        });
    }

    @Override
    public int getItemCount() {
        return eventItemViewModelsList.size();
    }

    public void setEventItemsList(List<EventItemViewModel> newEventListViewModel) {
        // Stores the reference, not a copy; later changes to that list show only after another
        // notify.
        this.eventItemViewModelsList = newEventListViewModel;
        notifyDataSetChanged();
    }

}
