/*
 * Binds the not-logged-in swipe card layout, holding references to its image, reminder text,
 * placeholders and button container, and forwards one click listener to the container. Variable
 * setters only record changes as bits in mDirtyFlags and request a rebind. The framework later
 * calls executeBindings, which reads and clears those bits under the object lock and applies the
 * listener only when its bit or the full-invalidate bit is set. The static inflate and bind
 * methods build instances, and bind rejects any view that does not carry this layout's root tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.ui.views.CircleImageView;
import net.zenvevik.ui.views.ExTextView;

public class ItemSwipeNotLoggedInBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids that have no binding expression to their slots 2 to 5 in the array built
     * by mapBindings; slots 0 and 1, the root and the button container, are found through their
     * layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CircleImageView circleImage;
    public final FrameLayout flButtonContainer;
    private View.OnClickListener mOnClickListener;
    /**
     * Bit 0x2 marks a changed click listener and bit 0x4 marks a full invalidate; zero means no
     * binding is pending.
     */
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    public final View placeholder1;
    public final View placeholder2;
    public final ExTextView tvDummyLoginReminder;

    public ItemSwipeNotLoggedInBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Walks the inflated tree once and fills six slots, so the casts below depend on the slot
        // order fixed in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ItemSwipeNotLoggedInBinding.sIncludes, ItemSwipeNotLoggedInBinding.sViewsWithIds);
        this.circleImage = (CircleImageView) bindings[2];
        this.flButtonContainer = (FrameLayout) bindings[1];
        // Clears the marker tag left by layout processing once the view has been found, freeing
        // the tag for other use.
        this.flButtonContainer.setTag(null);
        (this.mboundView0 = (FrameLayout) bindings[0]).setTag(null);
        this.placeholder1 = (View) bindings[4];
        this.placeholder2 = (View) bindings[5];
        this.tvDummyLoginReminder = (ExTextView) bindings[3];
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        this.setRootTag(root);
        // Sets bit 0x4 so the first executeBindings applies the listener even if none was ever
        // set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.item: {
                break;
            }
            case BR.onClickListener: {
                this.setOnClickListener((View.OnClickListener) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setItem(final String item) {
    }

    public String getItem() {
        return null;
    }

    public void setOnClickListener(final View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // The lock keeps this bit from being lost when executeBindings clears the flags at the
            // same moment on another thread.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and zeroing the flags in one locked step means a change made during this pass
        // sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener onClickListener = this.mOnClickListener;
        // Mask 0x6 covers both bits: after the constructor the flags are 4, and 4 & 6 = 4, so the
        // current listener is applied, even when it is null.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.flButtonContainer.setOnClickListener(onClickListener);
        }
    }

    public static ItemSwipeNotLoggedInBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSwipeNotLoggedInBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (ItemSwipeNotLoggedInBinding) DataBindingUtil.inflate(inflater, R.layout.item_swipe_not_logged_in, root, attachToRoot, bindingComponent);
    }

    public static ItemSwipeNotLoggedInBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSwipeNotLoggedInBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.item_swipe_not_logged_in, null, false), bindingComponent);
    }

    public static ItemSwipeNotLoggedInBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSwipeNotLoggedInBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The data binding layout processing writes this tag on the root view, so a view from any
        // other layout throws here.
        if ("layout/item_swipe_not_logged_in_0".equals(view.getTag())) {
            return new ItemSwipeNotLoggedInBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ItemSwipeNotLoggedInBinding.sViewsWithIds.put(R.id.circle_image, 2);
        ItemSwipeNotLoggedInBinding.sViewsWithIds.put(R.id.tv_dummy_login_reminder, 3);
        ItemSwipeNotLoggedInBinding.sViewsWithIds.put(R.id.placeholder1, 4);
        ItemSwipeNotLoggedInBinding.sViewsWithIds.put(R.id.placeholder2, 5);
    }
}
