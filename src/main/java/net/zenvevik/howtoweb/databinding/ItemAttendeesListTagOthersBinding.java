/*
 * Binds a one-view row to a plain String: the ExTextView shows that string and nothing else.
 * setItem stores the string, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the pending bits under the object lock and writes the
 * text when either bit is set. The static inflate and bind overloads build instances, and bind
 * first checks the root view's layout tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;

public class ItemAttendeesListTagOthersBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final net.zenvevik.ui.views.ExTextView mboundView0;
    // variables
    private java.lang.String mItem;

    public ItemAttendeesListTagOthersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One binding slot is mapped and it is index 0, the root ExTextView; the null lookup
        // tables mean the view is found by its binding tag only.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (net.zenvevik.ui.views.ExTextView) bindings[0];
        // Clears the binding tag after mapping, then setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one full pass so the text is written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x2, which lies inside the 0x3 mask
                // checked in executeBindings.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id but BR.item yields false; a non-String value for BR.item fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                setItem((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setItem(java.lang.String Item) {
        // Because String is immutable and nothing observes it, only calling setItem again can
        // change the shown text.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public java.lang.String getItem() {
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
            // Snapshot and reset happen together under the lock, so bits set by a concurrent
            // setItem go into the next pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Item = mItem;

        // 0x3 covers the item bit and the whole-binding bit, so either one rewrites the text; a
        // null item sets null text, clearing the view.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, Item);
        }
    }

    public static ItemAttendeesListTagOthersBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesListTagOthersBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAttendeesListTagOthersBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_attendees_list_tag_others, root, attachToRoot, bindingComponent);
    }

    public static ItemAttendeesListTagOthersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesListTagOthersBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflating without a parent hands the new view straight to bind, so it passes through the
        // same tag check.
        return bind(inflater.inflate(R.layout.item_attendees_list_tag_others, null, false), bindingComponent);
    }

    public static ItemAttendeesListTagOthersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesListTagOthersBinding bind(View view, DataBindingComponent bindingComponent) {
        // Roots of item_attendees_list_tag_others carry this exact tag; any other tag, including
        // none, raises RuntimeException.
        if (!"layout/item_attendees_list_tag_others_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttendeesListTagOthersBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): com.android.databinding.library.baseAdapters.BR._all
        flag mapping end*/
}
