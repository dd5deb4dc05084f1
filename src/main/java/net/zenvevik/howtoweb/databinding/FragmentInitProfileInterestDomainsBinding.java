/*
 * Binds the interest-domain selection layout to a ProfileViewModel and an
 * InitInterestDomainController host. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, reads the changed
 * values and writes them to the views. Bit 0x1 is the view model, 0x2 the host, 0x4
 * viewModel.loading and 0x8 a full invalidation. The domain list and the host's item-click
 * listener reach the FlowLayout together through setupAutobinding.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;

public class FragmentInitProfileInterestDomainsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Toolbar and shadow are found by id into slots 4 and 5, after the tagged views in slots 0 to
     * 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_shadow, 5);
    }
    // views
    public final net.zenvevik.ui.views.ExTextView btnContinue;
    public final net.zenvevik.howtoweb.ui.views.FlowLayout flow;
    /**
     * The root view sits at slot 0; it is private and only has its tag cleared in the constructor.
     */
    private final android.widget.LinearLayout rootLayout;
    public final net.zenvevik.ui.views.ProgressLinearLayout progressLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.view.View toolbarShadow;
    // variables
    private net.zenvevik.howtoweb.ui.profile.ProfileViewModel mViewModel;
    private net.zenvevik.howtoweb.ui.profile.initProfile.InitInterestDomainController mHost;
    // listeners
    private OnItemClickedListenerImpl mOnItemClickedListener;
    /**
     * Each listener here is created on first bind and then reused, always forwarding to the
     * current host.
     */
    private OnClickListenerImpl mContinueClickListener;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x8, which every mask in executeBindings includes.
            mDirtyFlags = 0x8L;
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

    /**
     * Returns false, changing nothing, for any id other than host or viewModel.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.host :
                setHost((net.zenvevik.howtoweb.ui.profile.initProfile.InitInterestDomainController) variable);
                break;
            case BR.viewModel :
                setViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(net.zenvevik.howtoweb.ui.profile.ProfileViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 appears in masks 0xb and 0xd, so a new model rereads both the domain list and
            // loading.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.profile.ProfileViewModel getViewModel() {
        return mViewModel;
    }
    public void setHost(net.zenvevik.howtoweb.ui.profile.initProfile.InitInterestDomainController host) {
        // The host is watched in slot 1, but onChangeHost reacts only to a change of all
        // properties.
        updateRegistration(1, host);
        this.mHost = host;
        synchronized(this) {
            // 0x2 appears in masks 0xb and 0xa, so a new host rebinds both the FlowLayout and the
            // continue button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.profile.initProfile.InitInterestDomainController getHost() {
        return mHost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 or 1 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeHost((net.zenvevik.howtoweb.ui.profile.initProfile.InitInterestDomainController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.howtoweb.ui.profile.ProfileViewModel ViewModel, int fieldId) {
        // Only loading has its own bit. interestDomains has none, so a new list reaches the views
        // only through a new model or a change of all properties.
        switch (fieldId) {
            case BR.loading: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.howtoweb.ui.profile.initProfile.InitInterestDomainController Host, int fieldId) {
        switch (fieldId) {
            // A change of all host properties sets the same bit as a new host.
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
        // Snapshot and clear in one locked step; bits set during this pass cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.howtoweb.ui.profile.ProfileViewModel viewModel = mViewModel;
        // A null model or host leaves these defaults, so the flow receives a null list, the
        // listeners are null and loading is false.
        net.zenvevik.howtoweb.ui.profile.initProfile.InitInterestDomainController host = mHost;
        java.util.List<net.zenvevik.howtoweb.ui.viewmodels.DomainSelectViewModel> viewModelInterestDomains = null;
        net.zenvevik.autobind.OnItemClickedListener hostOnDomainClicked = null;
        android.view.View.OnClickListener hostContinueAndSaveClickListener = null;
        boolean viewModelLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb includes the host bit, because the list and the item listener go to the adapter
            // together and either one changing repeats the call. Loading alone (0x4) skips
            // this.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.interestDomains
                    viewModelInterestDomains = viewModel.getInterestDomains();
                }
            }
            // Example: only loading changes (0x4). 0x4 & 0xf and 0x4 & 0xd are non-zero, while 0xb
            // and 0xa give zero, so only progressLayout is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
            }
        }
        // The item listener shares mask 0xb with the list, so a new view model alone (0x1) also
        // rebuilds it.
        if ((dirtyFlags & 0xbL) != 0) {

                if (host != null) {
                    // read host::onDomainClicked
                    hostOnDomainClicked = (((mOnItemClickedListener == null) ? (mOnItemClickedListener = new OnItemClickedListenerImpl()) : mOnItemClickedListener).setValue(host));
                }
            // The continue listener does not depend on the model, so 0xa holds only the host and
            // invalidation bits.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (host != null) {
                        // read host::continueAndSaveClickListener
                        hostContinueAndSaveClickListener = (((mContinueClickListener == null) ? (mContinueClickListener = new OnClickListenerImpl()) : mContinueClickListener).setValue(host));
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnContinue.setOnClickListener(hostContinueAndSaveClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Hands the list, the item layout and the listener over in one call, with the
            // view-holder factory and the grouping function passed as null.
            net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.flow, viewModelInterestDomains, R.layout.item_profile_interest_domain, 0, (net.zenvevik.autobind.ViewHolderFactory) null, hostOnDomainClicked, (net.zenvevik.autobind.GroupingFunction) null);
        }
        // Only viewModel.loading drives progressLayout.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressLayout.setLoading(viewModelLoading);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.profile.initProfile.InitInterestDomainController value;
        public OnClickListenerImpl setValue(net.zenvevik.howtoweb.ui.profile.initProfile.InitInterestDomainController value) {
            this.value = value;
            // Returns null for a null host, otherwise this same reused instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the host's continueAndSaveClickListener.
            this.value.continueAndSaveClickListener(arg0);
        }
    }
    /**
     * Adapts the item-click callback to the host's onDomainClicked, passing the clicked object and
     * both ints through unchanged.
     */
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.OnItemClickedListener{
        private net.zenvevik.howtoweb.ui.profile.initProfile.InitInterestDomainController value;
        public OnItemClickedListenerImpl setValue(net.zenvevik.howtoweb.ui.profile.initProfile.InitInterestDomainController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(java.lang.Object arg0, int arg1, int arg2) {
            this.value.onDomainClicked(arg0, arg1, arg2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInitProfileInterestDomainsBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model and 1 for the host.
        super(bindingComponent, root, 2);
        // 6 slots: tagged views in 0 to 3, and id-table views in 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnContinue = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.btnContinue.setTag(null);
        this.flow = (net.zenvevik.howtoweb.ui.views.FlowLayout) bindings[2];
        this.flow.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[1];
        this.progressLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        // Toolbar and shadow come from the id table, so their tags are left untouched.
        this.toolbarShadow = (android.view.View) bindings[5];
        setRootTag(root);
        // Sets 0x8 and schedules the first full bind.
        invalidateAll();
    }

    public static FragmentInitProfileInterestDomainsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInitProfileInterestDomainsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_init_profile_interest_domains, root, attachToRoot, bindingComponent);
    }
    public static FragmentInitProfileInterestDomainsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInitProfileInterestDomainsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates the result through bind.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_init_profile_interest_domains, null, false), bindingComponent);
    }
    public static FragmentInitProfileInterestDomainsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInitProfileInterestDomainsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag.
        if (!"layout/fragment_init_profile_interest_domains_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInitProfileInterestDomainsBinding(bindingComponent, view);
    }
}
