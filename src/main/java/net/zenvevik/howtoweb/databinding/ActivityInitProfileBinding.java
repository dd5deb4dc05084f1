/*
 * Data binding class for activity_init_profile. It exposes fragment_container as a
 * ChangeHandlerFrameLayout field and keeps the root FrameLayout private. The constructor fills
 * both fields from mapBindings, and every static inflate or bind entry point ends in a tag-checked
 * bind or in DataBindingUtil.inflate. No variables exist, so a rebind only clears the dirty flags.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for activity_init_profile. It has no variables; fragmentContainer hosts the Conductor router.
 */
public class ActivityInitProfileBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 of the mapped array is reserved for the view with id fragment_container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.fragment_container, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout fragmentContainer;

    /**
     * -1 sets every bit, so a binding is pending from construction until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityInitProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root at 0, the id-only views at 1-1 as listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared once it has been mapped; setRootTag then links this
        // binding to the root.
        this.mboundView0.setTag(null);
        // The cast requires fragment_container in the layout to be a ChangeHandlerFrameLayout; any
        // other view type fails with ClassCastException.
        this.fragmentContainer = (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, since there is nothing finer to invalidate.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock pairs with the locked write in invalidateAll; the
            // local copy has no bindings to drive.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static net.zenvevik.howtoweb.databinding.ActivityInitProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ActivityInitProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityInitProfileBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.activity_init_profile, root, attachToRoot, bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.ActivityInitProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ActivityInitProfileBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This path inflates detached and then binds, so the root tag check still applies.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.activity_init_profile, null, false), bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.ActivityInitProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ActivityInitProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; anything else throws with the
        // tag it found.
        if (!"layout/activity_init_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new net.zenvevik.howtoweb.databinding.ActivityInitProfileBinding(bindingComponent, view);
    }
}
