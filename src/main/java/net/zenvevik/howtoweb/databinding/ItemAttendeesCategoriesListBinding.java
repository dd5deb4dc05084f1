/*
 * Binds one Domain to a categories row: the interest name goes into the first text view and the
 * attendee count, turned into a string, into the second. The factories lead to the constructor,
 * which maps the three views and calls invalidateAll. setItem and invalidateAll set dirty bits and
 * request a rebind. executeBindings takes and clears those bits and, when 0x1 or 0x2 is set,
 * writes both texts.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Domain;
import net.zenvevik.ui.views.ExTextView;

public class ItemAttendeesCategoriesListBinding extends ViewDataBinding {

    public static ItemAttendeesCategoriesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesCategoriesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAttendeesCategoriesListBinding) DataBindingUtil.inflate(inflater, R.layout.item_attendees_categories_list, root, attachToRoot, bindingComponent);
    }

    public static ItemAttendeesCategoriesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesCategoriesListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_attendees_categories_list, null, false), bindingComponent);
    }

    public static ItemAttendeesCategoriesListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesCategoriesListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag other than exactly layout/item_attendees_categories_list_0, null included,
        // throws before the binding is built.
        if (!"layout/item_attendees_categories_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttendeesCategoriesListBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private Domain mItem;
    /**
     * Bit 0x1 means setItem ran and bit 0x2 means invalidateAll ran; the initial -1 keeps
     * hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final ExTextView mboundView1;
    private final ExTextView mboundView2;

    public ItemAttendeesCategoriesListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the LinearLayout root, 1 the interest-name text, 2 the count text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ExTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still passes the 0x3 mask, so both texts
            // are rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns false for any id but BR.item; a value that is not a Domain throws
            // ClassCastException on the cast.
            switch (variableId) {
            case BR.item :
                setItem((net.zenvevik.howtoweb.models.Domain) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(Domain Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take the flags, so it
            // survives a concurrent pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public Domain getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, so bits set during the view writes
            // trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int ItemAttendeeCount = 0;
        net.zenvevik.howtoweb.models.Domain Item = mItem;
        java.lang.String ItemInterestName = null;
        java.lang.String stringValueOfItemAttendeeCount = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read Item.AttendeeCount
            ItemAttendeeCount = Item != null ? Item.getAttendeeCount() : 0;
            // read Item.InterestName
            ItemInterestName = Item != null ? Item.getInterestName() : null;
            // read String.valueOf(Item.AttendeeCount)
            stringValueOfItemAttendeeCount = String.valueOf(ItemAttendeeCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written together whenever either dirty bit is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemInterestName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfItemAttendeeCount);
        }
    }
}
