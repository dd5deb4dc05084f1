/*
 * Feeds a mixed list of cards to a list-style view: SwipeItemViewModel entries use the attendee
 * card layout and anything else uses the message layout. The adapter keeps the caller's list by
 * reference, so removeFirstItem shrinks that same list. Each change ends with notifyDataSetChanged
 * so the view rereads the count and the items.
 */
package net.zenvevik.howtoweb.ui.swipe;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.zenvevik.autobind.AutobindViewHolder;
import net.zenvevik.howtoweb.R;

public class SwipeAdapter extends BaseAdapter {

    private List<Object> items;

    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void removeFirstItem() {
        // Removes the top card; the list must be set and non-empty, or this throws.
        items.remove(0);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a removal the id of every remaining item shifts down by one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case 0:
                return getAttendeeView(position, convertView, parent);
            default:
                return getMessageView(position, convertView, parent);
        }
    }

    private View getAttendeeView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its AutobindViewHolder in its tag, so inflation and
        // binding setup happen only for a new view; the holder is then rebound to the current
        // position and item.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swipe_attendee, parent, false);
            AutobindViewHolder holder = new AutobindViewHolder(DataBindingUtil.bind(convertView));
            convertView.setTag(holder);
        }
        AutobindViewHolder holder = (AutobindViewHolder) convertView.getTag();
        holder.bind(position, getItem(position));
        return convertView;
    }

    private View getMessageView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swipe_message, parent, false);
            AutobindViewHolder holder = new AutobindViewHolder(DataBindingUtil.bind(convertView));
            convertView.setTag(holder);
        }
        AutobindViewHolder holder = (AutobindViewHolder) convertView.getTag();
        holder.bind(position, getItem(position));
        return convertView;
    }


    @Override
    public int getItemViewType(int position) {
        // Type 0 is a contact card and 1 is anything else, such as a plain string card.
        // getViewTypeCount must stay at 2 to cover both values, so a recycled view is only reused
        // for an item of its own type.
        return getItem(position) instanceof SwipeItemViewModel ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
