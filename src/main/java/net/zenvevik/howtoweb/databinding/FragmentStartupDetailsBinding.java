/*
 * Binds the startup-details layout's progress view to a StartupDetailsViewModel and exposes its
 * RecyclerView for direct use. Only the view model is observed. Setting it, or a whole-object
 * notification from it, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * copies its loading flag into the progress view. The recycler takes no bound values; it is
 * located only so callers can configure it through the public field.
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

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.startup.StartupDetailsViewModel;

public class FragmentStartupDetailsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.recycler to slot 1 so mapBindings places it in the bindings array even though no
     * expression uses it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler, 1);
    }
    // views
    private final net.zenvevik.ui.views.ProgressLinearLayout loadingView;
    public final RecyclerView recycler;
    // variables
    private StartupDetailsViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside mask 0x3, so the progress view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a bit from a setter or callback still awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only viewModel is accepted; any other id returns false, and a wrong object type
            // throws ClassCastException.
            switch (variableId) {
                case BR.viewModel :
                    setViewModel((net.zenvevik.howtoweb.ui.startup.StartupDetailsViewModel) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setViewModel(StartupDetailsViewModel viewModel) {
        // Observes the view model as local field 0, the only id onFieldChange handles.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public StartupDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.startup.StartupDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(StartupDetailsViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications mark the binding dirty; a change to loading alone
            // returns false.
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
            // Snapshot and reset share one lock, so changes during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        net.zenvevik.howtoweb.ui.startup.StartupDetailsViewModel viewModel = mViewModel;

        // Mask 0x3 covers both bits, so any pending change rereads loading; a null view model
        // leaves it false and hides progress.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.loadingView.setLoading(viewModelLoading);
        }
    }
    public FragmentStartupDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the single observed local field, the view model; the 2 passed to mapBindings is the
        // size of the view array.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loadingView = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[0];
        this.loadingView.setTag(null);
        // Unlike loadingView, its tag is left as set in the layout.
        this.recycler = (RecyclerView) bindings[1];
        setRootTag(root);
        // setRootTag links this binding to the root, and invalidateAll schedules the first bind.
        invalidateAll();
    }
    public static FragmentStartupDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStartupDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and builds the binding together.
        return DataBindingUtil.<FragmentStartupDetailsBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_startup_details, root, attachToRoot, bindingComponent);
    }
    public static FragmentStartupDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStartupDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and then goes through bind, which validates the tag.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_startup_details, null, false), bindingComponent);
    }
    public static FragmentStartupDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStartupDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including an untagged one, throws.
        if (!"layout/fragment_startup_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStartupDetailsBinding(bindingComponent, view);
    }
}
