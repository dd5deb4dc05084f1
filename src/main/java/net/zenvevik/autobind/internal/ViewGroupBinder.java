/*
 * Rebuilds the children of a plain ViewGroup on every update, inflating one data-bound item layout
 * per item. No adapter or view recycling is involved, and grouping is rejected at construction.
 */
package net.zenvevik.autobind.internal;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.zenvevik.autobind.BindingViewHolder;
import net.zenvevik.autobind.GroupingFunction;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.autobind.ViewHolderFactory;

public class ViewGroupBinder implements ListBinder {

  private final ViewGroup viewGroup;
  private final int itemLayoutId;
  private final ViewHolderFactory viewHolderFactory;

  public ViewGroupBinder(ViewGroup viewGroup, int itemLayoutId, int groupLayoutId,
      ViewHolderFactory viewHolderFactory) {
    this.viewGroup = viewGroup;
    this.itemLayoutId = itemLayoutId;
    if (groupLayoutId != 0) {
      throw new UnsupportedOperationException("Grouping not supported for ViewGroups");
    }
    this.viewHolderFactory =
        viewHolderFactory == null ? new AutobindViewHolderFactory() : viewHolderFactory;
  }

  @Override
  public void update(Object items, OnItemClickedListener itemClickedListener,
      GroupingFunction groupingFunction) {
    // The items are copied into a list so they can be bound by index; null gives an empty list.
    List<Object> itemList = new ArrayList<>();
    if (items != null) {
      if (!(items instanceof Collection)) {
        throw new IllegalArgumentException("Items must be a collection type");
      }
      itemList.addAll((Collection) items);
    }

    // Every existing child is removed, including views this binder did not add, before the new
    // ones are inflated.
    viewGroup.removeAllViews();
    if (itemList.size() != 0) {
      LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
      for (int i = 0; i < itemList.size(); i++) {
        Object item = itemList.get(i);
        // Inflating with attachToRoot true adds each view to viewGroup, so children appear in the
        // order of the items.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemLayoutId, viewGroup, true);
        BindingViewHolder viewHolder = viewHolderFactory.createViewHolder(binding, itemLayoutId);
        // The position passed to bind is the item's index in the copied list.
        viewHolder.bind(i, item);
        viewHolder.setClickListener(itemClickedListener);
      }
    }
  }
}
