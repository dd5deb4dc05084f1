/*
 * Binds one row of a startup list to a Startup: the logo goes to ivStartupImageProfile, the name
 * to tvStartupTitle and the description to tvStartupDescription. setItem stores the startup, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the bits and writes
 * all three values together. The Startup is not watched as an observable, so edits to it appear
 * only after setItem or invalidateAll.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Startup;

/**
 * Bit 0x1 marks a new item and 0x2 marks invalidate all. Both fall inside the single 0x3 mask, so
 * every pass that does any work rewrites all three views.
 */
public class ItemStartupListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final net.zenvevik.ui.views.ExImageView ivStartupImageProfile;
    private final android.widget.LinearLayout mboundView0;
    public final net.zenvevik.ui.views.ExTextView tvStartupDescription;
    public final net.zenvevik.ui.views.ExTextView tvStartupTitle;
    // variables
    private Startup mItem;

    /**
     * Zero observable slots are used. In the bindings array, index 1 is the logo, 2 is the title
     * and 3 is the description, and these three are public so an adapter can reach them directly.
     */
    public ItemStartupListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivStartupImageProfile = (net.zenvevik.ui.views.ExImageView) bindings[1];
        this.ivStartupImageProfile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStartupDescription = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.tvStartupDescription.setTag(null);
        this.tvStartupTitle = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.tvStartupTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replacing the bits with 0x2 is enough, because 0x3 covers it and every view is rebound.
     */
    @Override
    public void invalidateAll() {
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

    /**
     * Only BR.item is accepted, and any other id returns false. A value that is not a Startup
     * fails in the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // item
                case BR.item :
                    setItem((net.zenvevik.howtoweb.models.Startup) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * The startup is stored before the flag is set, so the requested pass reads the new value.
     */
    public void setItem(Startup Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public Startup getItem() {
        return mItem;
    }

    /**
     * Nothing was registered as an observable, so there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so an update made during the pass triggers
     * another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.howtoweb.models.Startup item = mItem;
        java.lang.String itemDescription = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if ((dirtyFlags & 0x3L) != 0) {
                    // With a null item, all three strings stay null and are passed on as null.
                    if(item != null) {
                        // read item.imageUrl
                        itemImageUrl = item.getImageUrl();
                        // read item.name
                        itemName = item.getName();
                        // read item.description
                        itemDescription = item.getDescription();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo URL goes with the ph_logo_spotlight drawable, which is the same one the
            // details header uses.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setImageFitUrl(this.ivStartupImageProfile, itemImageUrl, DynamicUtil.getDrawableFromResource(ivStartupImageProfile, R.drawable.ph_logo_spotlight));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartupDescription, itemDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartupTitle, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static ItemStartupListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemStartupListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemStartupListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_startup_list, root, attachToRoot, bindingComponent);
    }
    public static ItemStartupListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout is inflated with no parent and without attaching, and bind then checks the root
     * tag before wrapping it.
     */
    public static ItemStartupListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_startup_list, null, false), bindingComponent);
    }
    public static ItemStartupListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any root without this layout's tag makes bind throw a RuntimeException that shows the tag it
     * found.
     */
    public static ItemStartupListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_startup_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStartupListBinding(bindingComponent, view);
    }
}
