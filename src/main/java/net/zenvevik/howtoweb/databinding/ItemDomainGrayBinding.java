/*
 * Shows one string in the single text view of the item_domain_gray layout. setItem stores the
 * string and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings passes the string
 * to TextViewBindingAdapter.setText when either bit is set. The string is not observed, so the
 * text changes only when setItem or invalidateAll is called again.
 */
package net.zenvevik.howtoweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;

public class ItemDomainGrayBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final net.zenvevik.ui.views.ExTextView domainText;
    // variables
    private java.lang.String mItem;
    private long mDirtyFlags = -1;

    public ItemDomainGrayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observer slots: a plain String has no change notifications to follow, and for the
        // same reason onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The layout has exactly one tagged view, the text view at index 0, which is also the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.domainText = (net.zenvevik.ui.views.ExTextView) bindings[0];
        this.domainText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 makes the next pass set the text again from the current mItem.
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
            case BR.item :
                setItem((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing is registered here; the value is only stored, marked dirty and a rebind requested.
     */
    public void setItem(java.lang.String Item) {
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
            // Flags are copied and cleared under the lock, so a setItem that lands during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs after setItem (bit 0x1) or invalidateAll (bit 0x2); with neither bit set the
            // text is left alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.domainText, item);
        }
    }

    public static ItemDomainGrayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDomainGrayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemDomainGrayBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_domain_gray, root, attachToRoot, bindingComponent);
    }

    public static ItemDomainGrayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDomainGrayBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is validated.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_domain_gray, null, false), bindingComponent);
    }

    public static ItemDomainGrayBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDomainGrayBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's root tag, so only a view inflated from
        // item_domain_gray is accepted.
        if (!"layout/item_domain_gray_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDomainGrayBinding(bindingComponent, view);
    }
}
