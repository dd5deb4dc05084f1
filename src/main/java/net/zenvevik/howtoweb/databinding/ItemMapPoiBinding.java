/*
 * Binds one map point-of-interest row. It copies a Location's name, address and description into
 * three text views, and sets two click listeners read from a MapViewHolder onto the row container
 * and the icon. Each setter stores its variable, ORs a bit into mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose masks match. The holder is observed in slot 0, so a change to one of its listener
 * properties marks just that listener dirty.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Location;
import net.zenvevik.howtoweb.ui.map.LocationsFragment;
import net.zenvevik.ui.views.ExTextView;

public class ItemMapPoiBinding extends ViewDataBinding {
    /**
     * Both are null because mapBindings finds all six views by their binding tags, with no
     * included layouts and no views looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout containerPoi;
    public final ImageView icon;
    private final LinearLayout layoutPoi;
    private final ExTextView descriptionPoi;
    private final ExTextView addressPoi;
    public final ExTextView titlePoi;
    // variables
    private LocationsFragment.MapViewHolderFactory.MapViewHolder mHolder;
    private Location mItem;
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a bit a setter adds after the copy
        // stays in mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAddress = null;
        java.lang.String itemName = null;
        net.zenvevik.howtoweb.models.Location item = mItem;
        android.view.View.OnClickListener holderDescriptionListener = null;
        android.view.View.OnClickListener holderDirectionsListener = null;
        net.zenvevik.howtoweb.ui.map.LocationsFragment.MapViewHolderFactory.MapViewHolder holder = mHolder;
        java.lang.String itemDescription = null;

        // 0x12 matches item (0x2) or invalidateAll (0x10). A null item leaves all three strings
        // null, and they are still pushed to the views below.
        if ((dirtyFlags & 0x12) != 0) {

                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.name
                    itemName = item.getName();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        // 0x1d gathers every holder bit: the whole holder 0x1, descriptionListener 0x4 and
        // directionsListener 0x8, plus 0x10.
        if ((dirtyFlags & 0x1d) != 0) {


                // 0x19 matches holder, directionsListener or invalidation. A null holder leaves
                // the listener null, and that null is still set on the icon.
                if (((dirtyFlags & 0x19) != 0)) {

                        if (holder != null) {
                            // read holder.directionsListener
                            holderDirectionsListener = holder.directionsListener;
                        }
                }
                // Example: only BR.descriptionListener fires, so the flags are 0x4. 0x4 & 0x15 is
                // nonzero, so this branch runs, while 0x4 & 0x19 and 0x4 & 0x12 are zero, so the
                // icon and the texts are left alone.
                if (((dirtyFlags & 0x15) != 0)) {

                        if (holder != null) {
                            // read holder.descriptionListener
                            holderDescriptionListener = holder.descriptionListener;
                        }
                }
        }
        // Each view update reuses the mask of the read that fed it, so a view is touched only when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x15) != 0) {

            this.containerPoi.setOnClickListener(holderDescriptionListener);
        }
        if ((dirtyFlags & 0x19) != 0) {

            this.icon.setOnClickListener(holderDirectionsListener);
        }
        if ((dirtyFlags & 0x12) != 0) {

            TextViewBindingAdapter.setText(this.descriptionPoi, itemDescription);
            TextViewBindingAdapter.setText(this.addressPoi, itemAddress);
            TextViewBindingAdapter.setText(this.titlePoi, itemName);
        }
    }
    // value setters
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than holder or item returns false. A value of the wrong type makes the cast
        // throw ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.holder :
                setHolder((net.zenvevik.howtoweb.ui.map.LocationsFragment.MapViewHolderFactory.MapViewHolder) variable);
                break;
            case BR.item :
                setItem((net.zenvevik.howtoweb.models.Location) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike setHolder, no observer is registered here and onFieldChange handles slot 0 only.
     * Later changes inside the same Location therefore appear only after another setItem or
     * invalidateAll.
     */
    public void setItem(Location Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.models.Location getItem() {
        return mItem;
    }
    /**
     * updateRegistration runs first, so slot 0 listens to the new holder before its dirty bit and
     * the rebind are raised.
     */
    public void setHolder(LocationsFragment.MapViewHolderFactory.MapViewHolder Holder) {
        updateRegistration(0, Holder);
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }
    public LocationsFragment.MapViewHolderFactory.MapViewHolder getHolder() {
        return mHolder;
    }

    /**
     * The flags are replaced by 0x10 alone. Every mask in executeBindings includes 0x10, so the
     * next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Property ids map to bits: _all to 0x1, which refreshes both listeners, descriptionListener
     * to 0x4 and directionsListener to 0x8. Any other id returns false, so no rebind follows.
     */
    private boolean onChangeHolder(LocationsFragment.MapViewHolderFactory.MapViewHolder Holder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.descriptionListener: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.directionsListener: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHolder((LocationsFragment.MapViewHolderFactory.MapViewHolder) object, fieldId);
        }
        return false;
    }


    public static ItemMapPoiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMapPoiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMapPoiBinding>inflate(inflater, R.layout.item_map_poi, root, attachToRoot, bindingComponent);
    }
    public static ItemMapPoiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMapPoiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_map_poi, null, false), bindingComponent);
    }
    public static ItemMapPoiBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag layout/item_map_poi_0. Any other view, including an untagged
     * one, throws RuntimeException instead of reaching the index-based casts.
     */
    public static ItemMapPoiBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_map_poi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMapPoiBinding(bindingComponent, view);
    }
    /**
     * Bits: 0x1 holder, 0x2 item, 0x4 descriptionListener, 0x8 directionsListener, 0x10
     * invalidateAll. The field starts at -1, all bits set, until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1;
    public ItemMapPoiBinding(DataBindingComponent bindingComponent, View root) {
        // 0x1 gives one observable slot, which setHolder uses for the holder.
        super(bindingComponent, root, 0x1);
        // Views come back by index: 0 layoutPoi (the root), 1 containerPoi, 2 descriptionPoi, 3
        // titlePoi, 4 addressPoi, 5 icon. The casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.containerPoi = (android.widget.LinearLayout) bindings[1];
        this.containerPoi.setTag(null);
        this.icon = (android.widget.ImageView) bindings[5];
        this.icon.setTag(null);
        this.layoutPoi = (android.widget.LinearLayout) bindings[0];
        this.layoutPoi.setTag(null);
        this.descriptionPoi = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.descriptionPoi.setTag(null);
        this.addressPoi = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.addressPoi.setTag(null);
        this.titlePoi = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.titlePoi.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }
}
