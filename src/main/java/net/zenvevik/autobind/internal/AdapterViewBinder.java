/*
 * Connects an AdapterView to an AutobindListAdapter built for a single item layout. The
 * constructor installs the adapter once, and each update pushes a new click listener and item
 * collection into it.
 */
package net.zenvevik.autobind.internal;

import android.widget.AdapterView;

import java.util.Collection;

import net.zenvevik.autobind.GroupingFunction;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.autobind.ViewHolderFactory;

public class AdapterViewBinder implements ListBinder {

    private AdapterView adapterView;
    private AutobindListAdapter adapter;

    public AdapterViewBinder(AdapterView adapterView, int itemLayoutId, int groupLayoutId,
            ViewHolderFactory viewHolderFactory) {
        this.adapterView = adapterView;
        // A nonzero group layout means grouping was requested, which is rejected here before any
        // adapter is created.
        if (groupLayoutId != 0) {
            throw new UnsupportedOperationException("Grouping not supported for AdapterViews");
        }
        adapter = new AutobindListAdapter(itemLayoutId);
        adapter.setViewHolderFactory(
                viewHolderFactory == null ? new AutobindViewHolderFactory() : viewHolderFactory);
        adapterView.setAdapter(adapter);
    }

    @Override
    public void update(Object items, OnItemClickedListener itemClickedListener,
            GroupingFunction groupingFunction) {
        adapter.setOnItemClickedListener(itemClickedListener);
        // A null items value is passed on to the adapter as null, while any non-Collection object
        // throws IllegalArgumentException.
        if (items == null || items instanceof Collection) {
            adapter.setItems((Collection<?>) items);
        } else {
            throw new IllegalArgumentException("Items must be a collection type");
        }
    }
}
