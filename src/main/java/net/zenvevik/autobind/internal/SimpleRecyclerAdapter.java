/*
 * RecyclerView adapter for a single row layout. Every position reports that layout id as its view
 * type, which the base class inflates, and each bind gives the holder the current listener and
 * item.
 */
package net.zenvevik.autobind.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.zenvevik.autobind.BindingViewHolder;

class SimpleRecyclerAdapter extends BaseRecyclerAdapter {

    private final List<Object> items = new ArrayList<>();
    private final int itemLayoutId;

    SimpleRecyclerAdapter(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
        // A default factory is installed here, so this adapter can create holders without
        // setViewHolderFactory ever being called.
        this.viewHolderFactory = new AutobindViewHolderFactory();
    }

    /**
     * The items are copied; null gives an empty list.
     */
    @Override
    public void setItems(Collection<?> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.setClickListener(onItemClickedListener);
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemLayoutId;
    }
}
