/*
 * Installs a RecyclerView adapter chosen at construction, simple when no group layout is given and
 * grouped otherwise. update then feeds items, listener and grouping function to whichever adapter
 * was chosen, checking the item type that adapter accepts.
 */
package net.zenvevik.autobind.internal;

import android.support.v7.widget.RecyclerView;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.zenvevik.autobind.GroupingFunction;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.autobind.ViewHolderFactory;

public class RecyclerBinder implements ListBinder {

  private RecyclerView recyclerView;
  private BaseRecyclerAdapter adapter;

  public RecyclerBinder(RecyclerView recyclerView, int itemLayoutId, int groupLayoutId,
      ViewHolderFactory viewHolderFactory) {
    this.recyclerView = recyclerView;

    // Zero is the value that means no grouping, which selects the simple adapter.
    if (groupLayoutId == 0) {
      this.adapter = new SimpleRecyclerAdapter(itemLayoutId);
    } else {
      this.adapter = new GroupedRecyclerAdapter(itemLayoutId, groupLayoutId);
    }

    adapter.setViewHolderFactory(
        viewHolderFactory == null ? new AutobindViewHolderFactory() : viewHolderFactory);

    recyclerView.setAdapter(adapter);
  }

  @Override
  public void update(Object items, OnItemClickedListener itemClickedListener,
      GroupingFunction groupingFunction) {
    if (adapter instanceof SimpleRecyclerAdapter) {
      adapter.setOnItemClickedListener(itemClickedListener);
      // For the simple adapter, null items are passed through as null; any other non-Collection
      // object throws.
      if (items == null || items instanceof Collection) {
        adapter.setItems((Collection<?>) items);
      } else {
        throw new IllegalArgumentException("Items must be a collection type");
      }
    } else if (adapter instanceof GroupedRecyclerAdapter) {
      GroupedRecyclerAdapter groupedAdapter = (GroupedRecyclerAdapter) this.adapter;
      groupedAdapter.setOnItemClickedListener(itemClickedListener);
      // The grouping function is set before setItems because the Collection path of the grouped
      // adapter needs it.
      groupedAdapter.setGroupingFunction(groupingFunction);
      // Null items fail both instanceof checks here, so the grouped path throws
      // IllegalArgumentException on null.
      if (items instanceof Collection) {
        groupedAdapter.setItems((Collection<?>) items);
      } else if (items instanceof Map) {
        // The map's values are not checked to be lists before the unchecked cast.
        groupedAdapter.setItems((Map<?, List<Object>>) items);
      } else {
        throw new IllegalArgumentException("Items must be a map or a collection type");
      }
    }
  }
}
