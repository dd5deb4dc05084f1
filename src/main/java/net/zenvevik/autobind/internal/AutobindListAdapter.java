/*
 * Adapts a copied item list to a ListView-style BaseAdapter, inflating each row's layout through
 * data binding once and rebinding recycled rows. setItems replaces the contents and notifies the
 * view. getView reuses the holder kept in a row's tag, gives it the current click listener and
 * binds the item at that position. getView calls the ViewHolderFactory when it inflates a new row,
 * so the factory has to be set before the list first asks for a view.
 */
package net.zenvevik.autobind.internal;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.zenvevik.autobind.BindingViewHolder;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.autobind.ViewHolderFactory;

class AutobindListAdapter extends BaseAdapter {

    private final List<Object> items = new ArrayList<>();
    private final int itemLayoutId;
    private ViewHolderFactory viewHolderFactory;
    private OnItemClickedListener onItemClickedListener;

    AutobindListAdapter(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    void setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * The items are copied; null gives an empty list.
     */
    void setItems(Collection<?> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when setItems supplies the same items in
        // another order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // The holder travels in the row's tag, so recycled rows are bound again without inflating.
        if (view == null) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayoutId, parent, false);
            view = binding.getRoot();
            view.setTag(viewHolderFactory.createViewHolder(binding, itemLayoutId));
        }

        BindingViewHolder holder = (BindingViewHolder) view.getTag();
        // The listener is set again on every bind, so a listener set after rows exist reaches each
        // row the next time it is drawn.
        holder.setClickListener(onItemClickedListener);
        holder.bind(position, items.get(position));
        return view;
    }
}
