/*
 * Binds a DomainSelectViewModel to one ExTextView, showing the item's altTitle with a
 * selection-dependent background and text colour. setItem and invalidateAll record changes as bits
 * in mDirtyFlags and request a rebind. executeBindings consumes those bits atomically, reads
 * altTitle, selected and id, and pushes them to the view in one step. The static factories either
 * inflate item_profile_interest_domain or wrap an existing root after checking its tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.viewmodels.DomainSelectViewModel;

public class ItemProfileInterestDomainBinding extends ViewDataBinding {
    
    /**
     * The null tables mean mapBindings has no included layouts to resolve for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    private final net.zenvevik.ui.views.ExTextView mTextView;
    private DomainSelectViewModel mItem;
    
    // every flag is dirty until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProfileInterestDomainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One view is expected, and bindings[0] is the ExTextView that all updates target.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mTextView = (net.zenvevik.ui.views.ExTextView) bindings[0];
        // Drops the mapped tag; the slot is reused for the item id on each binding pass.
        this.mTextView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x2 and schedules a pass, so the text view gets default
        // styling at once.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this same lock by setItem and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is handled, and other ids return false. A wrongly typed value throws
        // ClassCastException at the cast.
        switch(variableId) {
            // item variable
            case BR.item :
                setItem((DomainSelectViewModel) variable);
                return true;
        }
        return false;
    }
    
    /**
     * Assigning mItem before raising bit 0x1 ensures the scheduled pass sees the new item. A null
     * item leaves the text null and the view unselected.
     */
    public void setItem(DomainSelectViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public DomainSelectViewModel getItem() {
        return mItem;
    }
    
    /**
     * With zero observed fields passed to the base constructor, there is nothing to react to here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps a concurrent setItem's bit for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable itemSelectedBackground = null;
        DomainSelectViewModel item = mItem;
        java.lang.String itemAltTitle = null;
        boolean itemSelected = false;
        int itemId = 0;
        int textViewSelectedTextColor = 0;

        // Either bit 0x1 (item set) or 0x2 (full refresh) passes this test. For example,
        // invalidateAll leaves 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the item is null, selected stays false, id stays 0 and altTitle stays null.
                if (item != null) {
                    // read item.altTitle
                    itemAltTitle = item.getAltTitle();
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.id
                    itemId = item.getId();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.selected ? @drawable/bg_tag_others_selected : @drawable/bg_tag_default
                itemSelectedBackground = ((itemSelected) ? (DynamicUtil.getDrawableFromResource(mTextView, R.drawable.bg_tag_others_selected)) : (DynamicUtil.getDrawableFromResource(mTextView, R.drawable.bg_tag_default)));
                // read item.selected ? @color/selector_tag_text_selected : @color/selector_tag_text
                textViewSelectedTextColor = ((itemSelected) ? (DynamicUtil.getColorFromResource(mTextView, R.color.selector_tag_text_selected)) : (DynamicUtil.getColorFromResource(mTextView, R.color.selector_tag_text)));
        }

        // If selected is true the view gets bg_tag_others_selected and selector_tag_text_selected;
        // if it is false, bg_tag_default and selector_tag_text.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mTextView, itemSelectedBackground);
            // The view's tag becomes the boxed item id, which is 0 for a null item.
            this.mTextView.setTag(itemId);
            // Text value read item.altTitle
            TextViewBindingAdapter.setText(this.mTextView, itemAltTitle);
            this.mTextView.setTextColor(textViewSelectedTextColor);
        }
    }
    
    /**
     * Uses DataBindingUtil's default component when none is supplied.
     */
    public static ItemProfileInterestDomainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemProfileInterestDomainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemProfileInterestDomainBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_profile_interest_domain, root, attachToRoot, bindingComponent);
    }
    public static ItemProfileInterestDomainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemProfileInterestDomainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached and with no parent, then runs bind so the layout tag is verified.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_profile_interest_domain, null, false), bindingComponent);
    }
    public static ItemProfileInterestDomainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemProfileInterestDomainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag string, including an untagged view, is
        // rejected with a RuntimeException.
        if (!"layout/item_profile_interest_domain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProfileInterestDomainBinding(bindingComponent, view);
    }
}
