/*
 * Binds the fragment_swipe layout to a swipe view model and a SwipeFragment. The binding shows
 * either the buttons card or mboundView4, depending on isLastItem, and wires the done, left and
 * right click handlers to the fragment. The constructor maps views into slots and calls
 * invalidateAll. The two setters and the change callbacks OR bits into mDirtyFlags: 0x1 for the
 * view model, 0x2 for the fragment and 0x4 for a full refresh. executeBindings takes and clears
 * those bits under the lock, then redoes only the groups whose bits are set. The included loading
 * layout's binding is invalidated and flushed along with this one.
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

import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.bindsuport.BindingAdapters;
import net.zenvevik.howtoweb.ui.swipe.SwipeFragment;

public class FragmentSwipeBinding extends ViewDataBinding {
    /**
     * There are eight binding slots. The root in slot 0 holds an include of item_swipe_loading,
     * whose child binding is placed in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Views that are reached only through their id are mapped to slots here; swipe_fling goes to
     * slot 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"item_swipe_loading"}, new int[]{6}, new int[]{R.layout.item_swipe_loading});
        sViewsWithIds.put(R.id.swipe_fling, 7);
    }

    /**
     * Shown only while the view model reports that the current item is not the last one.
     */
    @NonNull
    public final LinearLayout buttonsCard;
    @NonNull
    public final FrameLayout done;
    @NonNull
    public final FrameLayout left;
    @NonNull
    private final ItemSwipeLoadingBinding mboundView0;
    /**
     * Root view; mboundView0 is taken by the include's binding, so the root gets the suffixed
     * name.
     */
    @NonNull
    private final RelativeLayout mboundView01;
    /**
     * Gets the opposite visibility of buttonsCard: it is shown only on the last item.
     */
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    public final FrameLayout right;
    /**
     * No expression binds to this view; it is only exposed to callers.
     */
    @NonNull
    public final SwipeFlingAdapterView swipeFling;
    // variables
    @Nullable
    private net.zenvevik.howtoweb.ui.swipe.SwipeViewModel mViewModel;
    @Nullable
    private net.zenvevik.howtoweb.ui.swipe.SwipeFragment mFragment;
    // listeners
    private OnClickListenerImpl mMeetClickListener;
    private OnClickListenerImpl1 mDoneClickListener;
    private OnClickListenerImpl2 mLaterClickListener;
    // Dirty flag
    private long mDirtyFlags = -1L;

    public FragmentSwipeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed slots, matching the ids 0 and 1 that the setters pass to
        // updateRegistration.
        super(bindingComponent, root, 2);
        // mapBindings walks the inflated tree and fills the array by slot index, so each cast
        // below depends on the layout matching those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.buttonsCard = (LinearLayout) bindings[1];
        // The tags used to find bound views are cleared once the views are found.
        this.buttonsCard.setTag(null);
        this.done = (FrameLayout) bindings[5];
        this.done.setTag(null);
        this.left = (FrameLayout) bindings[2];
        this.left.setTag(null);
        // This slot holds the include's binding object rather than a view, so no tag is cleared.
        this.mboundView0 = (ItemSwipeLoadingBinding) bindings[6];
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.right = (FrameLayout) bindings[3];
        this.right.setTag(null);
        // This view is found through its id entry rather than a binding tag, so its tag is left as
        // it is.
        this.swipeFling = (SwipeFlingAdapterView) bindings[7];
        // setRootTag links the root view to this binding so DataBindingUtil can look the binding
        // up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x4 falls inside both masks, 0x5 and 0x6, used in
            // executeBindings, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so the executePendingBindings call at the end of
        // executeBindings rebinds it in full.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and change callbacks use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included layout counts as pending here too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id that is not declared in this layout, so a caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((net.zenvevik.howtoweb.ui.swipe.SwipeViewModel) variable);
                break;
            case BR.fragment:
                setFragment((net.zenvevik.howtoweb.ui.swipe.SwipeFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable net.zenvevik.howtoweb.ui.swipe.SwipeViewModel ViewModel) {
        // Slot 0 now observes the new view model, so its notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps any bits that are already pending, such as the fragment's 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of binding at once, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }
    @Nullable
    public net.zenvevik.howtoweb.ui.swipe.SwipeViewModel getViewModel() {
        return mViewModel;
    }
    public void setFragment(@Nullable net.zenvevik.howtoweb.ui.swipe.SwipeFragment Fragment) {
        updateRegistration(1, Fragment);
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Nullable
    public net.zenvevik.howtoweb.ui.swipe.SwipeFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the view model and 1 is the
        // fragment. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.swipe.SwipeViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((net.zenvevik.howtoweb.ui.swipe.SwipeFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.howtoweb.ui.swipe.SwipeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the view model dirty. Any other fieldId
            // returns false and sets no bit.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragment(net.zenvevik.howtoweb.ui.swipe.SwipeFragment Fragment, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLastItem = false;
        boolean viewModelIsLastItemViewModelBooleanFalse = false;
        net.zenvevik.howtoweb.ui.swipe.SwipeViewModel viewModel = mViewModel;
        net.zenvevik.howtoweb.ui.swipe.SwipeFragment fragment = mFragment;
        View.OnClickListener fragmentOnMeetClickAndroidViewViewOnClickListenerNullFragmentMMeetClickListener = null;
        View.OnClickListener fragmentOnDoneClickAndroidViewViewOnClickListenerNullFragmentMDoneClickListener = null;
        View.OnClickListener fragmentOnLaterClickAndroidViewViewOnClickListenerNullFragmentMLaterClickListener = null;

        // 0x5 is the view model bit or the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null view model, isLastItem stays false, so the buttons card is shown and
            // mboundView4 is hidden.
            if(viewModel != null) {
                // read viewModel.isLastItem
                viewModelIsLastItem = viewModel.isLastItem();
            }
            // This is just the negation. If isLastItem is true, both stay as true/false, which
            // hides the buttons card and shows mboundView4.
            if(!viewModelIsLastItem) {
                // read !viewModel.isLastItem
                viewModelIsLastItemViewModelBooleanFalse = !viewModelIsLastItem;
            }
        }
        // 0x6 is the fragment bit or the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // If the fragment is null, all three listeners stay null, and the
                // setOnClickListener calls below then clear the handlers.
                if (fragment != null) {
                    // read (fragment::onMeetClick)
                    fragmentOnMeetClickAndroidViewViewOnClickListenerNullFragmentMMeetClickListener = (((mMeetClickListener == null) ? (mMeetClickListener = new OnClickListenerImpl()) : mMeetClickListener).setValue(fragment));
                }


                if (fragment != null) {
                    // read (fragment::onDoneClick)
                    fragmentOnDoneClickAndroidViewViewOnClickListenerNullFragmentMDoneClickListener = (((mDoneClickListener == null) ? (mDoneClickListener = new OnClickListenerImpl1()) : mDoneClickListener).setValue(fragment));
                }


                if (fragment != null) {
                    // read (fragment::onLaterClick)
                    fragmentOnLaterClickAndroidViewViewOnClickListenerNullFragmentMLaterClickListener = (((mLaterClickListener == null) ? (mLaterClickListener = new OnClickListenerImpl2()) : mLaterClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // buttonsCard and mboundView4 always get opposite values.
            BindingAdapters.setVisible(this.buttonsCard, viewModelIsLastItemViewModelBooleanFalse);
            BindingAdapters.setVisible(this.mboundView4, viewModelIsLastItem);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // done calls onDoneClick, left calls onLaterClick and right calls onMeetClick on the
            // fragment.
            this.done.setOnClickListener(fragmentOnDoneClickAndroidViewViewOnClickListenerNullFragmentMDoneClickListener);
            this.left.setOnClickListener(fragmentOnLaterClickAndroidViewViewOnClickListenerNullFragmentMLaterClickListener);
            this.right.setOnClickListener(fragmentOnMeetClickAndroidViewViewOnClickListenerNullFragmentMMeetClickListener);
        }
        // The include is flushed on every pass, even when no bit of this binding was set.
        mboundView0.executePendingBindings();
    }
    @NonNull
    public static FragmentSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout and attaches the view to root
        // when attachToRoot is true.
        return DataBindingUtil.<FragmentSwipeBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_swipe, root, attachToRoot, bindingComponent);
}
    @NonNull
    public static FragmentSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_swipe, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSwipeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSwipeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout tag marks the view as the fragment_swipe root. If the tag differs or is
        // missing, a RuntimeException is thrown; a null tag gives the message "view tag isn't
        // correct on view:null".
        if (!"layout/fragment_swipe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSwipeBinding(bindingComponent, view);
    }
    /**
     * setValue returns null for a null fragment, so the caller ends up with no listener. onClick
     * dereferences value, so each instance is installed only after a non-null setValue.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SwipeFragment value;
        public OnClickListenerImpl2 setValue(SwipeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onLaterClick(view);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SwipeFragment value;
        public OnClickListenerImpl1 setValue(SwipeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onDoneClick(view);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SwipeFragment value;
        public OnClickListenerImpl setValue(SwipeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onMeetClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
