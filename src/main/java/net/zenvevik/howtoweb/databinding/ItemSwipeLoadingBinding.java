/*
 * Wraps the item_swipe_loading card layout so callers can reach its views through fields. The
 * layout binds no variables, so the class holds no data and each rebind only clears the pending
 * flags. Instances come from the static inflate and bind methods, which check the root view's tag
 * before building the binding.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ItemSwipeLoadingBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are found by view id; slot 0 is the root, found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.circle_image, 1);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.tv_dummy_login_reminder, 2);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.placeholder1, 3);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.fl_loding_box, 4);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.placeholder2, 5);
    }
    // views
    public final android.widget.FrameLayout cardLoading;
    public final net.zenvevik.ui.views.CircleImageView circleImage;
    public final android.widget.FrameLayout flLodingBox;
    public final android.view.View placeholder1;
    public final android.view.View placeholder2;
    public final net.zenvevik.ui.views.ExTextView tvDummyLoginReminder;

    /**
     * Only bit 0x1 is used, for a full refresh. Starting at -1 marks bindings as pending until the
     * constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemSwipeLoadingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count, indices 0 to 5, and each cast below must match the view at that
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardLoading = (android.widget.FrameLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
        this.cardLoading.setTag(null);
        this.circleImage = (net.zenvevik.ui.views.CircleImageView) bindings[1];
        this.flLodingBox = (android.widget.FrameLayout) bindings[4];
        this.placeholder1 = (android.view.View) bindings[3];
        this.placeholder2 = (android.view.View) bindings[5];
        this.tvDummyLoginReminder = (net.zenvevik.ui.views.ExTextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which for this layout only clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable ids exist for this layout, so every call reports false and nothing is
        // stored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observable fields, so nothing here triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSwipeLoadingBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_swipe_loading, root, attachToRoot, bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeLoadingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeLoadingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_swipe_loading, null, false), bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeLoadingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeLoadingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not tagged for item_swipe_loading, or with a null tag, is rejected, and the
        // message shows the tag found.
        if (!"layout/item_swipe_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new net.zenvevik.howtoweb.databinding.ItemSwipeLoadingBinding(bindingComponent, view);
    }
}
