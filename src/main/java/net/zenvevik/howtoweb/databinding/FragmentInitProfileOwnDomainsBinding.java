/*
 * Binds the own-domains profile setup screen to a ProfileViewModel and an InitOwnDomainController
 * host. The two setters and the observable change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits and updates only the views
 * whose bits are set. It wires the continue button to the host and fills the flow layout from
 * viewModel.myDomains, with domain clicks routed to the host. It also drives the progress layout
 * from viewModel.loading.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;

public class FragmentInitProfileOwnDomainsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are located by id rather than by tag get binding-array slots 4 and 5. Slots 0
        // to 3 are taken by the tagged views that carry bound expressions.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_shadow, 5);
    }

    // views
    public final net.zenvevik.ui.views.ExTextView btnContinue;
    public final net.zenvevik.howtoweb.ui.views.FlowLayout flow;
    private final android.widget.LinearLayout mContainer;
    private final net.zenvevik.ui.views.ProgressLinearLayout mProgressLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.view.View toolbarShadow;
    // variables
    private net.zenvevik.howtoweb.ui.profile.ProfileViewModel mViewModel;
    private net.zenvevik.howtoweb.ui.profile.initProfile.InitOwnDomainController mHost;
    private OnClickListenerImpl mOnClickListener;
    private OnItemClickedListenerImpl mOnItemClickedListener;

    public FragmentInitProfileOwnDomainsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots, which updateRegistration and onFieldChange use as
        // local field ids 0 (view model) and 1 (host).
        super(bindingComponent, root, 2);
        // The 6 is the total number of slots in the returned array, covering the four tagged views
        // and the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnContinue = (net.zenvevik.ui.views.ExTextView) bindings[3];
        // Clearing the tag after lookup removes the layout's binding tag from the view. The
        // toolbar and its shadow are found by id and are not tagged, so they are not cleared.
        this.btnContinue.setTag(null);
        this.flow = (net.zenvevik.howtoweb.ui.views.FlowLayout) bindings[2];
        this.flow.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mProgressLayout = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[1];
        this.mProgressLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.toolbarShadow = (android.view.View) bindings[5];
        setRootTag(root);
        // Forces the first executeBindings pass to apply every binding, even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside all three apply masks (0xa, 0xb and 0xd). So this single bit
                // makes the next pass rebind the button, the flow list and the loading state.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a change that has not yet been executed, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) variable);
        }
        else if (BR.host == variableId) {
            setHost((net.zenvevik.howtoweb.ui.profile.initProfile.InitOwnDomainController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(net.zenvevik.howtoweb.ui.profile.ProfileViewModel ViewModel) {
        // Subscribes to the new view model's change notifications under local id 0, replacing any
        // earlier registration in that slot. Later notifications arrive in onFieldChange with that
        // id.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.profile.ProfileViewModel getViewModel() {
        return mViewModel;
    }
    public void setHost(net.zenvevik.howtoweb.ui.profile.initProfile.InitOwnDomainController Host) {
        // Subscribes to the host under local id 1, so a full change on the host re-sets bit 0x2.
        updateRegistration(1, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.profile.initProfile.InitOwnDomainController getHost() {
        return mHost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id chosen at registration decides which handler interprets the changed field
        // id. An unknown id returns false, meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeHost((net.zenvevik.howtoweb.ui.profile.initProfile.InitOwnDomainController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.howtoweb.ui.profile.ProfileViewModel ViewModel, int fieldId) {
        // A whole-object change marks bit 0x1, which refreshes both the domain list (mask 0xb) and
        // the loading state (mask 0xd).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.howtoweb.ui.profile.initProfile.InitOwnDomainController Host, int fieldId) {
        // The host only reacts to a whole-object change, which marks bit 0x2 (mask 0xa for the
        // button and 0xb for the list).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock means a change made while views
            // are being updated sets fresh bits. That change then triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<net.zenvevik.howtoweb.ui.viewmodels.DomainSelectViewModel> viewModelMyDomains = null;
        net.zenvevik.howtoweb.ui.profile.ProfileViewModel viewModel = mViewModel;
        net.zenvevik.howtoweb.ui.profile.initProfile.InitOwnDomainController host = mHost;
        boolean viewModelLoading = false;
        android.view.View.OnClickListener hostOnContinueClickListenerJavaLangObject = null;
        net.zenvevik.autobind.OnItemClickedListener hostOnDomainClickedIntegerIntegerOnItemClickedListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers the view model, the host and full invalidation. The domain list and
            // the item-click listener are read together because setupAutobinding receives both.
            if ((dirtyFlags & 0xbL) != 0) {

                    // A null view model leaves the list null, which is passed through to the flow
                    // layout unchanged.
                    if (viewModel != null) {
                        // read viewModel.myDomains
                        viewModelMyDomains = viewModel.getMyDomains();
                    }

                    if (host != null) {
                        // read host::onDomainClicked(Object, int, int)
                        hostOnDomainClickedIntegerIntegerOnItemClickedListener = (((mOnItemClickedListener == null) ? (mOnItemClickedListener = new OnItemClickedListenerImpl()) : mOnItemClickedListener).setValue(host));
                    }
                    // The continue listener depends only on the host, so it needs bit 0x2 or 0x8
                    // (mask 0xa). A view-model-only change (0x1) skips it.
                    if ((dirtyFlags & 0xaL) != 0) {
                        if (host != null) {
                            // read host::onContinueClickListener(View)
                            hostOnContinueClickListenerJavaLangObject = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(host));
                        }
                    }
            }
            // Mask 0xd covers a view model swap, a loading change and full invalidation. With a
            // null view model, loading stays false.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnContinue.setOnClickListener(hostOnContinueClickListenerJavaLangObject);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Passes the flow layout, the domain list, the item_profile_domain row layout, the
            // value 0, no view holder factory, the domain-click listener and no grouping function
            // to the autobinding adapter.
            net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.flow, viewModelMyDomains, R.layout.item_profile_domain, 0, (net.zenvevik.autobind.ViewHolderFactory) null, hostOnDomainClickedIntegerIntegerOnItemClickedListener, (net.zenvevik.autobind.GroupingFunction) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Applies the loading flag read above, which is false when there is no view model.
            this.mProgressLayout.setLoading(viewModelLoading);
        }
    }

    public static FragmentInitProfileOwnDomainsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overload below inflates through DataBindingUtil,
        // which creates this binding for the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInitProfileOwnDomainsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_init_profile_own_domains, root, attachToRoot, bindingComponent);
    }
    public static FragmentInitProfileOwnDomainsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInitProfileOwnDomainsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the same tag check and construction as bind.
        return bind(inflater.inflate(R.layout.fragment_init_profile_own_domains, null, false), bindingComponent);
    }
    public static FragmentInitProfileOwnDomainsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInitProfileOwnDomainsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from any other layout, or one with no
        // tag, throws here instead of failing on a cast inside the constructor.
        if (!"layout/fragment_init_profile_own_domains_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInitProfileOwnDomainsBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.profile.initProfile.InitOwnDomainController value;
        /**
         * Stores the host and returns this listener, or null when the host is null. The null case
         * lets callers install no listener rather than one that forwards to nothing.
         */
        public OnClickListenerImpl setValue(net.zenvevik.howtoweb.ui.profile.initProfile.InitOwnDomainController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored host's continue handler.
            this.value.onContinueClickListener(arg0); 
        }
    }
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.OnItemClickedListener{
        private net.zenvevik.howtoweb.ui.profile.initProfile.InitOwnDomainController value;
        /**
         * Same null-returning contract as the click listener's setValue, so the flow gets no item
         * listener when there is no host.
         */
        public OnItemClickedListenerImpl setValue(net.zenvevik.howtoweb.ui.profile.initProfile.InitOwnDomainController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(Object arg0, int arg1, int arg2) {
            // Passes the clicked item and both integer arguments to the host unchanged.
            this.value.onDomainClicked(arg0, arg1, arg2); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): host
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): null
    flag mapping end*/
}
