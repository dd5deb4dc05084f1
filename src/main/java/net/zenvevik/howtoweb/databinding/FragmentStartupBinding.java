/*
 * Binds the startup-spotlight layout, a ProgressLinearLayout and a RecyclerView, to a
 * StartupSpotlightViewModel and a StartupSpotlightFragment. Setting either object, or a
 * whole-object change notification from it, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then swaps the bits out under the lock and refreshes the views their masks
 * cover. The progress view mirrors the view model's loading flag, and the recycler shows its
 * startups with a click listener that calls back into the fragment.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Startup;
import net.zenvevik.howtoweb.ui.startup.StartupSpotlightFragment;
import net.zenvevik.howtoweb.ui.startup.StartupSpotlightViewModel;
import net.zenvevik.ui.views.ProgressLinearLayout;

public class FragmentStartupBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Taken from bindings[0]; recyclerStartups below comes from bindings[1].
     */
    public final ProgressLinearLayout loading;
    public final RecyclerView recyclerStartups;
    // variables
    private StartupSpotlightFragment mFragment;
    private StartupSpotlightViewModel mViewModel;
    /**
     * Built on the first rebind that has a fragment, then reused and retargeted each time.
     */
    private OnItemClickedListenerImpl mStartupClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks 0x7 and 0x5, so this refreshes both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some bit set by a setter or callback is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns false for ids this layout does not declare; a wrong object type throws
            // ClassCastException.
            switch (variableId) {
                case BR.fragment :
                    setFragment((net.zenvevik.howtoweb.ui.startup.StartupSpotlightFragment) variable);
                    break;
                case BR.viewModel :
                    setViewModel((net.zenvevik.howtoweb.ui.startup.StartupSpotlightViewModel) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setViewModel(StartupSpotlightViewModel viewModel) {
        // Observes the view model as local field 0, which is how onFieldChange knows which
        // callback to run.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 falls in both masks, so the list and the loading flag are both read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public StartupSpotlightViewModel getViewModel() {
        return mViewModel;
    }

    public void setFragment(StartupSpotlightFragment fragment) {
        // Observes the fragment as local field 1; bit 0x2 is only in mask 0x7.
        updateRegistration(1, fragment);
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public StartupSpotlightFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.startup.StartupSpotlightViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((net.zenvevik.howtoweb.ui.startup.StartupSpotlightFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(StartupSpotlightViewModel viewModel, int fieldId) {
        // Only a whole-object notification is handled; a change reported for startups or loading
        // alone returns false and marks nothing.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragment(StartupSpotlightFragment fragment, int fieldId) {
        // The fragment is likewise followed only through whole-object notifications.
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
            // Reading and zeroing under one lock means a change during the pass is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Startup> viewModelStartups = null;
        boolean viewModelLoading = false;
        // Local copies keep one consistent view model and fragment pair for the whole pass.
        net.zenvevik.howtoweb.ui.startup.StartupSpotlightViewModel viewModel = mViewModel;
        net.zenvevik.howtoweb.ui.startup.StartupSpotlightFragment fragment = mFragment;
        net.zenvevik.autobind.OnItemClickedListener fragmentOnStartupClickedViewModelStartups = null;

        // Any pending bit reaches this block, so the list and the listener are rebuilt for every
        // change.
        if ((dirtyFlags & 0x7L) != 0) {
                    // A null view model leaves the list null.
                    if (viewModel != null) {
                        // read viewModel.startups
                        viewModelStartups = viewModel.getStartups();
                    }
                    // Without a fragment the listener argument stays null.
                    if (fragment != null) {
                        if (mStartupClickListener == null) { mStartupClickListener = new OnItemClickedListenerImpl(); }
                        fragmentOnStartupClickedViewModelStartups = mStartupClickListener.setValue(fragment);
                    }
            // Example: a fragment-only change gives 0x2; 0x2 & 0x5 is 0, so loading is neither
            // read nor pushed, while the list is still rebound.
            if ((dirtyFlags & 0x5L) != 0) {
                    // With no view model viewModelLoading stays false, so no progress is shown.
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.loading.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Hands the startups, the item_startup_list row layout, 0, no view-holder factory, the
            // listener and no grouping function to the autobind adapter.
            net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.recyclerStartups, viewModelStartups, R.layout.item_startup_list, 0, (net.zenvevik.autobind.ViewHolderFactory) null, fragmentOnStartupClickedViewModelStartups, (net.zenvevik.autobind.GroupingFunction) null);
        }
    }
    // Forwards item clicks to the bound fragment
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.OnItemClickedListener{
        private net.zenvevik.howtoweb.ui.startup.StartupSpotlightFragment value;
        public OnItemClickedListenerImpl setValue(net.zenvevik.howtoweb.ui.startup.StartupSpotlightFragment value) {
            this.value = value;
            // Returns null for a null fragment so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(java.lang.Object arg0, int arg1, int arg2) {
            // Passes the item object and both ints straight to onStartupClicked.
            this.value.onStartupClicked(arg0, arg1, arg2);
        }
    }
    public FragmentStartupBinding(DataBindingComponent bindingComponent, View root) {
        // 2 matches the observed local fields 0 and 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loading = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[0];
        // Clears the lookup tag; setRootTag below then ties this binding to the root view.
        this.loading.setTag(null);
        this.recyclerStartups = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerStartups.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }
    public static FragmentStartupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStartupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and creates the binding together.
        return DataBindingUtil.<FragmentStartupBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_startup, root, attachToRoot, bindingComponent);
    }
    public static FragmentStartupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStartupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_startup, null, false), bindingComponent);
    }
    public static FragmentStartupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStartupBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws, so only fragment_startup views are accepted.
        if (!"layout/fragment_startup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStartupBinding(bindingComponent, view);
    }
}
