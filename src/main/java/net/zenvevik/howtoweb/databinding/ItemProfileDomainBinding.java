/*
 * Binds one DomainSelectViewModel to a single ExTextView. setItem or invalidateAll sets bits in
 * mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits under the
 * object lock, reads id, title and selected from the item, and writes the background, tag, text
 * and text colour to the view. Bit 0x1 means the item changed and bit 0x2 means a full refresh,
 * and either one runs the whole update. The static inflate and bind methods build or wrap the view
 * tree, and bind rejects a root whose tag belongs to another layout.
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

public class ItemProfileDomainBinding extends ViewDataBinding {
    
    /**
     * Null here tells mapBindings there are no included layouts to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    private final net.zenvevik.ui.views.ExTextView mTextView;
    private DomainSelectViewModel mItem;
    
    // every flag is dirty until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProfileDomainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Exactly one bound view is collected, and index 0 is the text view that every binding
        // writes to.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mTextView = (net.zenvevik.ui.views.ExTextView) bindings[0];
        // Clears the tag on the mapped view; executeBindings later stores the item id in that
        // slot.
        this.mTextView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules a pass, so the view is
        // styled as unselected even before any item arrives.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setItem and executeBindings also change.
        synchronized(this) {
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
        // Only BR.item is accepted, and any other id returns false. A value of another type fails
        // at the cast with ClassCastException.
        switch(variableId) {
            // item variable
            case BR.item :
                setItem((DomainSelectViewModel) variable);
                return true;
        }
        return false;
    }
    
    /**
     * The item is stored before bit 0x1 is set, so the pass that requestRebind schedules reads the
     * new value. Null is allowed.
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
     * The base class was given 0 observed fields, so no field change can ask for a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together, so a setItem made during this pass sets a bit again
        // and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DomainSelectViewModel item = mItem;
        android.graphics.drawable.Drawable itemSelectedBackground = null;
        boolean itemSelected = false;
        int itemId = 0;
        int textViewSelectedTextColor = 0;
        java.lang.String itemTitle = null;

        // The mask 0x3 covers both the item bit and the refresh bit. For example, after setItem
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the defaults stay: not selected, id 0 and title null.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.id
                    itemId = item.getId();
                    // read item.title
                    itemTitle = item.getTitle();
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


                // read item.selected ? @drawable/bg_tag_mine_selected : @drawable/bg_tag_default
                itemSelectedBackground = ((itemSelected) ? (DynamicUtil.getDrawableFromResource(mTextView, R.drawable.bg_tag_mine_selected)) : (DynamicUtil.getDrawableFromResource(mTextView, R.drawable.bg_tag_default)));
                // read item.selected ? @color/selector_tag_text_selected : @color/selector_tag_text
                textViewSelectedTextColor = ((itemSelected) ? (DynamicUtil.getColorFromResource(mTextView, R.color.selector_tag_text_selected)) : (DynamicUtil.getColorFromResource(mTextView, R.color.selector_tag_text)));
        }

        // With selected true the view gets bg_tag_mine_selected and selector_tag_text_selected;
        // otherwise it gets bg_tag_default and selector_tag_text.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mTextView, itemSelectedBackground);
            // The id is stored as a boxed Integer tag, and a null item stores 0.
            this.mTextView.setTag(itemId);
            // Text value read item.title
            TextViewBindingAdapter.setText(this.mTextView, itemTitle);
            this.mTextView.setTextColor(textViewSelectedTextColor);
        }
    }
    
    /**
     * The shorter overloads fall back to DataBindingUtil's default component.
     */
    public static ItemProfileDomainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemProfileDomainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemProfileDomainBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_profile_domain, root, attachToRoot, bindingComponent);
    }
    public static ItemProfileDomainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemProfileDomainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_profile_domain, null, false), bindingComponent);
    }
    public static ItemProfileDomainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemProfileDomainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws a RuntimeException.
        if (!"layout/item_profile_domain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProfileDomainBinding(bindingComponent, view);
    }
}
