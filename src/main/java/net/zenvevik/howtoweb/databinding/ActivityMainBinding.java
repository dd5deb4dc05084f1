/*
 * Connects the main activity layout's views to a MainActivity and its MainActivityViewModel. The
 * setters record which input changed as bits in mDirtyFlags and ask for a rebind; change
 * notifications from either object arrive through onFieldChange and set the same bits.
 * executeBindings later takes and clears those bits, then updates only the views that depend on
 * them: the search overlay's click handler and the toolbar shadow's visibility. The static inflate
 * and bind methods build instances, and bind rejects any root view that lacks the expected layout
 * tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.MainActivity;
import net.zenvevik.howtoweb.ui.MainActivityViewModel;

public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 3 to 5. mapBindings finds these views by id, while
     * slots 0 to 2 are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.menu_container, 5);
    }

    // views
    public final DrawerLayout drawer;
    public final FrameLayout fragmentContainer;
    public final FrameLayout menuContainer;
    public final View searchOverlay;
    public final Toolbar toolbar;
    public final View toolbarShadow;
    // variables
    private MainActivity mActivity;
    private MainActivityViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mSearchOverlayClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed object slots, matching updateRegistration slots 0 (view
        // model) and 1 (activity).
        super(bindingComponent, root, 2);
        // Returns a 6-element array indexed by slot, so each cast below must match the view type
        // at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.drawer = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the binding tag once the view has been mapped; the same is done for every
        // tag-mapped view below.
        this.drawer.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[4];
        this.menuContainer = (android.widget.FrameLayout) bindings[5];
        this.searchOverlay = (android.view.View) bindings[2];
        this.searchOverlay.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarShadow = (android.view.View) bindings[1];
        this.toolbarShadow.setTag(null);
        setRootTag(root);
        // Sets the whole-binding bit so that the first executeBindings pass applies every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the whole-binding bit, separate from 0x1 (view model) and 0x2 (activity);
                // both masks in executeBindings, 0x5 and 0x6, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for variable ids this layout does not declare, so a caller can tell that
        // the value was ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MainActivityViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MainActivityViewModel ViewModel) {
        // Observes the new view model in slot 0, replacing any earlier one; its notifications
        // return through onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules executeBindings, so several setter calls in a row lead to a single pass.
        super.requestRebind();
    }
    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }

    public void setActivity(MainActivity Activity) {
        updateRegistration(1, Activity);
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public MainActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in the setters.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeActivity((MainActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MainActivityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification is handled; any other field id returns false and
            // sets no bit.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivity(MainActivity Activity, int fieldId) {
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
            // Takes the flags and clears them under the lock, so a change made during this pass
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShadowShowed = false;
        android.view.View.OnClickListener activitySearchOverlayClickListener = null;
        net.zenvevik.howtoweb.ui.MainActivity activity = mActivity;
        net.zenvevik.howtoweb.ui.MainActivityViewModel viewModel = mViewModel;

        // Runs when the view model was set, notified or everything was invalidated; with a null
        // view model the shadow receives false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.shadowShowed
                    viewModelShadowShowed = viewModel.isShadowShowed();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (activity != null) {
                    // read activity::searchOverlayPressed
                    activitySearchOverlayClickListener = (((mSearchOverlayClickListener == null) ? (mSearchOverlayClickListener = new OnClickListenerImpl()) : mSearchOverlayClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.searchOverlay.setOnClickListener(activitySearchOverlayClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.toolbarShadow, viewModelShadowShowed);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainActivity value;
        /**
         * Retargets the one reused listener and returns null for a null activity, so the view gets
         * no handler rather than one with no target.
         */
        public OnClickListenerImpl setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchOverlayPressed(arg0); 
        }
    }

    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other view, including one without a tag,
        // throws a RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
