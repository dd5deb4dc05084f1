/*
 * Binds a single String to a layout whose root is one ExTextView. The factories lead to the
 * constructor, which maps that view and calls invalidateAll. setItem and invalidateAll set dirty
 * bits and request a rebind, and executeBindings takes and clears them and then sets the string as
 * the view's text.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.ui.views.ExTextView;

public class ItemAttendeesListDomainBinding extends ViewDataBinding {

    public static ItemAttendeesListDomainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesListDomainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAttendeesListDomainBinding) DataBindingUtil.inflate(inflater, R.layout.item_attendees_list_domain, root, attachToRoot, bindingComponent);
    }

    public static ItemAttendeesListDomainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesListDomainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_attendees_list_domain, null, false), bindingComponent);
    }

    public static ItemAttendeesListDomainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesListDomainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag other than exactly layout/item_attendees_list_domain_0, null included, throws
        // before the binding is built.
        if (!"layout/item_attendees_list_domain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttendeesListDomainBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private String mItem;
    /**
     * Bit 0x1 means setItem ran and bit 0x2 means invalidateAll ran; the initial -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1;
    private final ExTextView mboundView0;

    public ItemAttendeesListDomainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0 is the ExTextView root, which is also the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (ExTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still passes the 0x3 mask, so the text is
            // rewritten.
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
            switch (variableId) {
            // Any value that is not a String throws ClassCastException here; ids other than
            // BR.item return false.
            case BR.item :
                setItem((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(String Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock that executeBindings uses to take the flags, so the bit is not
            // lost during a concurrent pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public String getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the flags in one locked step, so a change made during the write
            // triggers another pass.
            mDirtyFlags = 0;
        }

        java.lang.String item = mItem;

        // Either bit writes the current string; a null item is handed to
        // TextViewBindingAdapter.setText as null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, item);
        }
    }
}
