/*
 * Data binding adapter that fills any ViewGroup from a collection of items. The first call on a
 * view builds a list binder suited to the view's type and stores it in the view's tag. Every call,
 * including the first, then passes the current items, click listener and grouping function to that
 * binder.
 */
package net.zenvevik.autobind;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.AdapterView;

import net.zenvevik.autobind.internal.AdapterViewBinder;
import net.zenvevik.autobind.internal.ListBinder;
import net.zenvevik.autobind.internal.RecyclerBinder;
import net.zenvevik.autobind.internal.ViewGroupBinder;

public final class DataBindingAdapters {

    private static final String ATTR_ITEMS = "autoItems";
    private static final String ATTR_ITEM_LAYOUT = "autoItemLayout";
    private static final String ATTR_GROUP_LAYOUT = "autoGroupLayout";
    private static final String ATTR_HOLDER_FACTORY = "viewHolderFactory";
    private static final String ATTR_CLICK_LISTENER = "itemClickedListener";
    private static final String ATTR_GROUPING_FUNCTION = "groupBy";

    /**
     * With requireAll false, attributes left out of the layout arrive as 0 for the layout ids and
     * as null for the rest.
     */
    @BindingAdapter(value = {ATTR_ITEMS, ATTR_ITEM_LAYOUT, ATTR_GROUP_LAYOUT, ATTR_HOLDER_FACTORY,
            ATTR_CLICK_LISTENER, ATTR_GROUPING_FUNCTION}, requireAll = false)
    public static void setupAutobinding(ViewGroup target, Object items, int itemLayoutId, int groupLayoutId,
                                        ViewHolderFactory holderFactory, OnItemClickedListener clickedListener,
                                        GroupingFunction groupFunction) {
        // Because the binder is reused, the layout ids and holder factory are read only when it is
        // created, and later changes to those attributes have no effect.
        ListBinder listBinder = (ListBinder) target.getTag(R.id.tag_autobind_binder);

        if (listBinder == null) {
            listBinder = createBinder(target, itemLayoutId, groupLayoutId, holderFactory);
            target.setTag(R.id.tag_autobind_binder, listBinder);
        }

        listBinder.update(items, clickedListener, groupFunction);
    }

    private static ListBinder createBinder(ViewGroup target, int itemLayoutId, int groupLayoutId,
                                           ViewHolderFactory holderFactory) {
        // RecyclerView is tested first, then AdapterView; any other ViewGroup gets the plain
        // binder.
        return target instanceof RecyclerView ?
                new RecyclerBinder((RecyclerView) target, itemLayoutId, groupLayoutId, holderFactory) :
                target instanceof AdapterView ?
                        new AdapterViewBinder((AdapterView) target, itemLayoutId, groupLayoutId, holderFactory) :
                        new ViewGroupBinder(target, itemLayoutId, groupLayoutId, holderFactory);
    }

}
