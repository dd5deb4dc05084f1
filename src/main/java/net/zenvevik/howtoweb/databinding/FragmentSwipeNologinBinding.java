/*
 * Binds the fragment_swipe_nologin layout to a SwipeNoLoginFragment, so that the included
 * not-logged-in item forwards clicks to onLoginClick. setFragment and the change callback OR bit
 * 0x1 into mDirtyFlags, and invalidateAll sets 0x2. executeBindings takes and clears the flags
 * under the lock and then rebuilds the listener when either bit is set. The included layout's
 * binding is invalidated together with this one and flushed at the end of each pass.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.swipe.SwipeNoLoginFragment;

public class FragmentSwipeNologinBinding extends ViewDataBinding {
    /**
     * There are five slots. The root in slot 0 holds the item_swipe_not_logged_in include, whose
     * binding lands in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"item_swipe_not_logged_in"}, new int[]{1}, new int[]{R.layout.item_swipe_not_logged_in});
        // These three views have no bound expressions and are reached only through their ids, in
        // slots 2 to 4.
        sViewsWithIds.put(R.id.buttons_card, 2);
        sViewsWithIds.put(R.id.left, 3);
        sViewsWithIds.put(R.id.right, 4);
    }

    @NonNull
    public final LinearLayout buttonsCard;
    @NonNull
    public final FrameLayout left;
    @NonNull
    private final ItemSwipeNotLoggedInBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;
    @NonNull
    public final FrameLayout right;
    // variables
    @Nullable
    private net.zenvevik.howtoweb.ui.swipe.SwipeNoLoginFragment mFragment;
    // listeners
    private OnClickListenerImpl mLoginClickListener;
    // Dirty flag
    private long mDirtyFlags = -1L;

    public FragmentSwipeNologinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed slot, which is used by the fragment's
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonsCard = (LinearLayout) bindings[2];
        // Views found by id keep their tags; only the root tag is cleared below.
        this.left = (FrameLayout) bindings[3];
        // This slot holds the include's binding object rather than a view.
        this.mboundView0 = (ItemSwipeNotLoggedInBinding) bindings[1];
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.right = (FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is inside the 0x3 mask, so a full refresh rewires the listener.
            mDirtyFlags = 0x2L;
        }
        // The include gets its own full invalidation, and the executePendingBindings call in
        // executeBindings then rebinds it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.fragment:
                setFragment((net.zenvevik.howtoweb.ui.swipe.SwipeNoLoginFragment) variable);
                break;
            // Any id other than fragment is rejected with false.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(@Nullable net.zenvevik.howtoweb.ui.swipe.SwipeNoLoginFragment Fragment) {
        // The fragment is observed in slot 0, so its notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Fragment);
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        // This schedules a bind pass instead of running it now.
        super.requestRebind();
    }
    @Nullable
    public net.zenvevik.howtoweb.ui.swipe.SwipeNoLoginFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragment((net.zenvevik.howtoweb.ui.swipe.SwipeNoLoginFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragment(net.zenvevik.howtoweb.ui.swipe.SwipeNoLoginFragment Fragment, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the fragment dirty; any other fieldId returns
            // false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a change made during the pass sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.howtoweb.ui.swipe.SwipeNoLoginFragment fragment = mFragment;
        View.OnClickListener fragmentOnLoginClickAndroidViewViewOnClickListenerNullFragmentMLoginClickListener = null;

        // 0x3 is the fragment bit or the full-refresh bit; both lead to the same work.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is reused, and only its target fragment changes. With a null
                // fragment, null is passed on, which clears the click handling.
                if (fragment != null) {
                    // read (fragment::onLoginClick)
                    fragmentOnLoginClickAndroidViewViewOnClickListenerNullFragmentMLoginClickListener = (((mLoginClickListener == null) ? (mLoginClickListener = new OnClickListenerImpl()) : mLoginClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener is handed to the included binding rather than to a view in this layout.
            this.mboundView0.setOnClickListener(fragmentOnLoginClickAndroidViewViewOnClickListenerNullFragmentMLoginClickListener);
        }
        // The include is flushed on every pass, even when no bit of this binding was set.
        mboundView0.executePendingBindings();
    }
    @NonNull
    public static FragmentSwipeNologinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSwipeNologinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSwipeNologinBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_swipe_nologin, root, attachToRoot, bindingComponent);
}
    @NonNull
    public static FragmentSwipeNologinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSwipeNologinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_swipe_nologin, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSwipeNologinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSwipeNologinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An IllegalStateException is not used here; any view whose tag is not the
        // fragment_swipe_nologin layout tag leads to a RuntimeException.
        if (!"layout/fragment_swipe_nologin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSwipeNologinBinding(bindingComponent, view);
    }
    /**
     * setValue returns null for a null fragment, so no listener is installed. onClick dereferences
     * value without a check.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SwipeNoLoginFragment value;
        public OnClickListenerImpl setValue(SwipeNoLoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onLoginClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
