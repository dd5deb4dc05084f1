/*
 * Common contract for binders that push items, a click listener and an optional grouping function
 * into a view.
 */
package net.zenvevik.autobind.internal;

import net.zenvevik.autobind.GroupingFunction;
import net.zenvevik.autobind.OnItemClickedListener;

public interface ListBinder {

  void update(Object items, OnItemClickedListener itemClickedListener,
      GroupingFunction groupingFunction);
}
