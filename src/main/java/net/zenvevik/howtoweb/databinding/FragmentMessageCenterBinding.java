/*
 * Ties the fragment_message_center layout to a binding object. The static inflate and bind methods
 * require a root tagged "layout/fragment_message_center_0", and the constructor maps the root
 * LinearLayout plus a TabLayout, a ViewPager and a shadow view, all found by id. There are no
 * variables, so the dirty-flag methods only set and clear one flag and executeBindings writes
 * nothing. Callers set up the tabs and pager through the public fields.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for fragment_message_center. It has no variables; the tabs and the pager are exposed by id.
 */
public class FragmentMessageCenterBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, so views that only have ids can be found.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers decide the indexes the constructor reads: tab_layout 1, view_pager 2,
        // toolbar_shadow 3. Changing one here means changing the matching cast.
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.tab_layout, 1);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.view_pager, 2);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.toolbar_shadow, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.view.View toolbarShadow;
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the single
     * flag 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentMessageCenterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is watched for changes.
        super(bindingComponent, root, 0);
        // The root at 0, the id-only views at 1-3 as listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker that bind checked. setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        // The shadow is held as a plain View, so only View methods are available on it.
        this.toolbarShadow = (android.view.View) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // Marks the flag dirty and schedules a pass, so hasPendingBindings reports true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a pass is still owed, including the -1 the field holds
            // before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        boolean variableSet = false;
            // Returns false for any variableId, so callers can tell that nothing was stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the pending flag under the lock. The layout has no expressions to
        // apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Each overload without a component uses DataBindingUtil's default component.
     */
    public static net.zenvevik.howtoweb.databinding.FragmentMessageCenterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.FragmentMessageCenterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class for it. With attachToRoot
        // false, the parent only supplies layout params.
        return android.databinding.DataBindingUtil.<FragmentMessageCenterBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_message_center, root, attachToRoot, bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.FragmentMessageCenterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.FragmentMessageCenterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied before the tag
        // check.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_message_center, null, false), bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.FragmentMessageCenterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.FragmentMessageCenterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view not inflated from this layout. For example, a root tagged
        // "layout/fragment_menu_0" throws here.
        if (!"layout/fragment_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new net.zenvevik.howtoweb.databinding.FragmentMessageCenterBinding(bindingComponent, view);
    }
}
