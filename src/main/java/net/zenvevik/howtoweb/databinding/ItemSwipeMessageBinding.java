/*
 * Wraps the item_swipe_message card layout, exposing its image, text, placeholders and hint
 * container. It accepts the item variable id but keeps no value for it. So each rebind only clears
 * the pending flags and writes nothing to the views. Instances come from the static inflate and
 * bind methods, which check the root tag first.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.howtoweb.BR;

public class ItemSwipeMessageBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are found by view id; slot 0 is the root, found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.circle_image, 1);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.tv_dummy_login_reminder, 2);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.placeholder1, 3);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.fl_hint_container, 4);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.placeholder2, 5);
    }
    // views
    public final net.zenvevik.ui.views.CircleImageView circleImage;
    public final android.widget.FrameLayout flHintContainer;

    /**
     * Starting at -1 marks bindings as pending until the constructor's invalidateAll sets bit 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * The root is kept private; here it is only used to clear its binding tag.
     */
    private final android.widget.FrameLayout rootLayout;
    public final android.view.View placeholder1;
    public final android.view.View placeholder2;
    public final net.zenvevik.ui.views.ExTextView tvDummyLoginReminder;

    public ItemSwipeMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count, indices 0 to 5, and each cast below must match the view at that
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.circleImage = (net.zenvevik.ui.views.CircleImageView) bindings[1];
        this.flHintContainer = (android.widget.FrameLayout) bindings[4];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placeholder1 = (android.view.View) bindings[3];
        this.placeholder2 = (android.view.View) bindings[5];
        this.tvDummyLoginReminder = (net.zenvevik.ui.views.ExTextView) bindings[2];
        setRootTag(root);
        // Requests the first rebind, which for this layout only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing whatever bits were pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // BR.item returns true, but the value is neither cast nor stored, so any object passed
            // for it is accepted. Every other id returns false.
            switch (variableId) {
                case BR.item :
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setItem(java.lang.String Item) {
        // not used, ignore
    }
    /**
     * Always null, since setItem keeps nothing.
     */
    public java.lang.String getItem() {
        return null;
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
        // Clearing the flags under the lock is the whole pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSwipeMessageBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_swipe_message, root, attachToRoot, bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeMessageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_swipe_message, null, false), bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeMessageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not tagged for item_swipe_message, or with a null tag, is rejected, and the
        // message shows the tag found.
        if (!"layout/item_swipe_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new net.zenvevik.howtoweb.databinding.ItemSwipeMessageBinding(bindingComponent, view);
    }
}
