/*
 * RecyclerView adapter that shows items as one flat list of sections, each made of a header row
 * followed by that group's items. setItems fills the groups map, either by running the grouping
 * function on every item or by taking a ready-made map. setupGroups then derives the header
 * positions and the total count, which getItemViewType, onBindViewHolder and getItem all read. For
 * example, group A with 2 items and group B with 3 give headers at 0 and 3 and an itemCount of 7.
 */
package net.zenvevik.autobind.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.zenvevik.autobind.BindingViewHolder;
import net.zenvevik.autobind.GroupingFunction;

class GroupedRecyclerAdapter extends BaseRecyclerAdapter {

    /**
     * The LinkedHashMap keeps first-seen group order, which fixes the order in which sections
     * appear on screen.
     */
    private final Map<Object, List<Object>> groups = new LinkedHashMap<>();
    /**
     * Maps adapter position to group key, one entry per header row.
     */
    private final Map<Integer, Object> groupHeaders = new LinkedHashMap<>();

    private final int itemLayoutId;
    private final int groupLayoutId;
    private GroupingFunction groupingFunction;
    private int itemCount;

    public GroupedRecyclerAdapter(int itemLayoutRes, int groupLayoutId) {
        this.itemLayoutId = itemLayoutRes;
        this.groupLayoutId = groupLayoutId;
        this.viewHolderFactory = new AutobindViewHolderFactory();
    }

    public void setGroupingFunction(GroupingFunction groupingFunction) {
        this.groupingFunction = groupingFunction;
    }

    @Override
    public void setItems(Collection<?> items) {
        groups.clear();
        if (items != null) {
            if (groupingFunction == null) {
                // The grouping function is needed only when items is non-null; a null collection
                // just empties the list.
                throw new IllegalStateException("No grouping function provided");
            }
            for (Object item : items) {
                Object group = groupingFunction.getGroup(item);

                // Items whose group keys are equal share one list, so a group's items stay in
                // their input order.
                if (!groups.containsKey(group)) {
                    groups.put(group, new ArrayList<Object>());
                }

                groups.get(group).add(item);
            }
        }
        setupGroups();
        notifyDataSetChanged();
    }

    public void setItems(Map<?, List<Object>> items) {
        groups.clear();
        if (items != null) {
            groups.putAll(items);
        }
        setupGroups();
        notifyDataSetChanged();
    }

    private void setupGroups() {
        itemCount = 0;
        groupHeaders.clear();
        for (Map.Entry<Object, List<Object>> entry : groups.entrySet()) {
            groupHeaders.put(itemCount, entry.getKey());
            // Each group takes one header row plus one row per item, so the next header starts
            // right after the last item.
            itemCount += 1 + entry.getValue().size();
        }
    }

    private Object getItem(int position) {
        int offset = 0;
        Object group = null;
        // Finds the first section whose last row is at or past the position. For position 4 with
        // headers at 0 (A, 2 items) and 3 (B, 3 items), A ends at 2, B ends at 6, so offset is 4
        // and B's item at index 0 is returned.
        for (Map.Entry<Integer, Object> entry : groupHeaders.entrySet()) {
            int currentPosition = entry.getKey();
            int currentMax = currentPosition + groups.get(entry.getValue()).size();

            if (currentMax >= position) {
                offset = currentPosition + 1;
                group = entry.getValue();
                break;
            }
        }

        return groups.get(group).get(position - offset);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Header rows are bound to the group key and get no click listener; only item rows receive
        // it.
        if (groupHeaders.containsKey(position)) {
            holder.bind(position, groupHeaders.get(position));
        } else {
            Object item = getItem(position);
            holder.setClickListener(onItemClickedListener);
            holder.bind(position, item);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id itself is used as the view type, so the factory can tell header holders
        // from item holders.
        return groupHeaders.containsKey(position) ? groupLayoutId : itemLayoutId;
    }
}
