/*
 * Binds a one-view row to an ItemTagMineViewModel: it shows the model's domain as text and its
 * background drawable on a single ExTextView. setItem stores the model, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * pending bits under the object lock, then writes both values when either bit is set. No property
 * listener is registered on the model, so only a new setItem call (or invalidateAll) refreshes the
 * view. The static inflate and bind overloads build instances, and bind first checks the root
 * view's layout tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;

public class ItemAttendeesListTagMineBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both lookup tables are null: the layout includes no other layouts and no views are found by
     * id, so mapBindings finds the one view by its binding tag alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final net.zenvevik.ui.views.ExTextView mboundView0;
    // variables
    private net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel mItem;

    public ItemAttendeesListTagMineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 1 means the returned array holds only index 0, the root ExTextView, which is
        // also the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (net.zenvevik.ui.views.ExTextView) bindings[0];
        // The binding tag has served its purpose once the view is mapped, so it is cleared;
        // setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes the view even while no
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: it replaces the all-ones starting value with
                // just 0x2, and 0x2 falls inside the 0x3 mask that executeBindings tests, so both
                // view properties are rewritten.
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
        // Returns false for any id other than BR.item, so the caller can tell this layout has no
        // such variable; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                setItem((net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setItem(net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel Item) {
        // The reference is stored before the dirty bit is raised, so a binding pass triggered by
        // that bit reads the new model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can mark this binding dirty except
        // setItem and invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means an update that arrives mid-pass sets fresh
            // bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemDomain = null;
        net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel Item = mItem;
        android.graphics.drawable.Drawable ItemBackground = null;

        // 0x3 is the item bit (0x1) plus the whole-binding bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both locals stay null, so the view receives a null background
                // and null text, which clears what an earlier item had shown.
                if (Item != null) {
                    // read Item.domain
                    javaLangStringItemDomain = Item.getDomain();
                    // read Item.background
                    ItemBackground = Item.getBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, ItemBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, javaLangStringItemDomain);
        }
    }

    public static ItemAttendeesListTagMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through DataBindingUtil, which attaches to root when attachToRoot is true and
     * returns this binding type for the layout.
     */
    public static ItemAttendeesListTagMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemAttendeesListTagMineBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_attendees_list_tag_mine, root, attachToRoot, bindingComponent);
    }

    public static ItemAttendeesListTagMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesListTagMineBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and then routes through bind, so the tag check below applies
        // here too.
        return bind(inflater.inflate(R.layout.item_attendees_list_tag_mine, null, false), bindingComponent);
    }

    public static ItemAttendeesListTagMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesListTagMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Every root inflated from item_attendees_list_tag_mine carries this tag string. A view
        // from another layout, or one without a tag, fails the equals test and raises
        // RuntimeException.
        if (!"layout/item_attendees_list_tag_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttendeesListTagMineBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): com.android.databinding.library.baseAdapters.BR._all
        flag mapping end*/
}
