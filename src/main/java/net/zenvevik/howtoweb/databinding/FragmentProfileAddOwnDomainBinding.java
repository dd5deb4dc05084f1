/*
 * Connects the add-own-domain layout to a profile view model and its hosting fragment. The view
 * model's dirty-data flag shows or hides the save button, its domain list fills a flow layout
 * through autobinding, and its loading flag drives a progress layout. The fragment supplies the
 * save-click and domain-click handlers. Setters and property-change callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose mask overlaps them. The static inflate and bind methods are the
 * entry points, and every path ends in the constructor.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentProfileAddOwnDomainBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null: there are no included layouts and no id-only views, so mapBindings
     * finds the four views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final net.zenvevik.ui.views.ExTextView btnSave;
    @NonNull
    public final net.zenvevik.howtoweb.ui.views.FlowLayout flow;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ProgressLinearLayout mboundView1;
    // variables
    @Nullable
    private net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment mHost;
    @Nullable
    private net.zenvevik.howtoweb.ui.profile.ProfileViewModel mViewModel;
    // listeners
    private net.zenvevik.howtoweb.databinding.FragmentProfileAddOwnDomainBinding.OnClickListenerImpl mOnClickListener;
    private net.zenvevik.howtoweb.databinding.FragmentProfileAddOwnDomainBinding.OnItemClickedListenerImpl mOnItemClickedListener;
    /**
     * Bit map: 0x1 view model replaced or notified as _all, 0x2 host replaced or _all, 0x4
     * loading, 0x8 dirtyData, 0x10 full invalidation. The field starts with all bits set. The
     * constructor narrows it to 0x10 through invalidateAll, and every mask in executeBindings
     * contains 0x10, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileAddOwnDomainBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots; it matches registration index 0 (view model)
        // and 1 (host) used by the setters and onFieldChange.
        super(bindingComponent, root, 2);
        // Slots 0 to 3 hold the tagged views. Each tag is cleared once the view is kept in a
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSave = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.btnSave.setTag(null);
        this.flow = (net.zenvevik.howtoweb.ui.views.FlowLayout) bindings[2];
        this.flow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits collapse into the single 0x10 bit that
        // every mask covers.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter while executeBindings
            // was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only host and viewModel belong to this layout; any other id returns false and changes
        // nothing. A value of the wrong type for a known id fails in the cast.
        switch (variableId) {
            case net.zenvevik.howtoweb.BR.host:
                setHost((net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment) variable);
                break;
            case net.zenvevik.howtoweb.BR.viewModel:
                setViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable net.zenvevik.howtoweb.ui.profile.ProfileViewModel ViewModel) {
        // Slot 0 moves change observation from the previous view model to this one, or drops it
        // for null. Bit 0x1 then refreshes every view that depends on the view model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(net.zenvevik.howtoweb.BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public net.zenvevik.howtoweb.ui.profile.ProfileViewModel getViewModel() {
        return mViewModel;
    }

    public void setHost(@Nullable net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment Host) {
        // Bit 0x2 re-reads both fragment handlers and, through mask 0x13, reruns the flow
        // autobinding with the current list.
        updateRegistration(1, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(net.zenvevik.howtoweb.BR.host);
        super.requestRebind();
    }
    @Nullable
    public net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment getHost() {
        return mHost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result reports that the
        // change affects this layout.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeHost((net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.howtoweb.ui.profile.ProfileViewModel ViewModel, int fieldId) {
        // Only _all, dirtyData and loading map to bits. Any other property id returns false, so
        // the domain list is re-read only when 0x1, 0x2 or 0x10 is set.
        switch (fieldId) {
            case net.zenvevik.howtoweb.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case net.zenvevik.howtoweb.BR.dirtyData: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case net.zenvevik.howtoweb.BR.loading: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment Host, int fieldId) {
        // Only a whole-object notification matters, because both handlers are taken from the host
        // on each pass.
        switch (fieldId) {
            case net.zenvevik.howtoweb.BR._all: {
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
        // Taking and clearing the bits under the lock means a property that changes mid-pass sets
        // a fresh bit and causes another pass instead of being lost. Example: a dirtyData
        // notification sets 0x8. 0x8 & 0x19 is non-zero, so only the save button's visibility
        // updates. 0x8 & 0x13, 0x15 and 0x12 are all zero.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.howtoweb.ui.profile.ProfileViewModel viewModel = mViewModel;
        java.util.List<net.zenvevik.howtoweb.ui.viewmodels.DomainSelectViewModel> viewModelMyDomains = null;
        boolean viewModelLoading = false;
        net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment host = mHost;
        boolean viewModelDirtyData = false;
        android.view.View.OnClickListener hostSaveClickListener = null;
        net.zenvevik.autobind.OnItemClickedListener hostOnDomainClicked = null;

        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dirtyData
                    viewModelDirtyData = viewModel.isDirtyData();
                }
        }
        // Mask 0x13 includes the host bit because the autobinding call below takes both the list
        // and the host's item listener.
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.myDomains
                    viewModelMyDomains = viewModel.getMyDomains();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
        }

        if ((dirtyFlags & 0x13L) != 0) {

                // With a null host the local stays null and the flow receives no item listener.
                // The stub is created once and reused on later passes.
                if (host != null) {
                    // read host.onDomainClicked
                    hostOnDomainClicked = (((mOnItemClickedListener == null) ? (mOnItemClickedListener = new OnItemClickedListenerImpl()) : mOnItemClickedListener).setValue(host));
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                if (host != null) {
                    // read host::onSaveClickListener
                    hostSaveClickListener = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(host));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.btnSave, viewModelDirtyData);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // A null host leaves hostSaveClickListener null here, which clears the button's
                // click listener.
                this.btnSave.setOnClickListener(hostSaveClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // Each domain is shown with the item_profile_domain layout, with no holder factory
                // and no grouping function.
                net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.flow, viewModelMyDomains, net.zenvevik.howtoweb.R.layout.item_profile_domain, 0, (net.zenvevik.autobind.ViewHolderFactory) null, hostOnDomainClicked, (net.zenvevik.autobind.GroupingFunction) null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                this.mboundView1.setLoading(viewModelLoading);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks; it is overwritten on each pass in which the host bit
         * is set.
         */
        private net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment value;
        public OnClickListenerImpl setValue(net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller install no listener instead of a
            // stub with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClickListener(arg0); 
        }
    }
    /**
     * Passes autobinding item clicks to host.onDomainClicked with the three arguments unchanged.
     */
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.OnItemClickedListener{
        private net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment value;
        public OnItemClickedListenerImpl setValue(net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(java.lang.Object arg0, int arg1, int arg2) {
            this.value.onDomainClicked(arg0, arg1, arg2); 
        }
    }
    @NonNull
    public static FragmentProfileAddOwnDomainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileAddOwnDomainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentProfileAddOwnDomainBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_profile_add_own_domain, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfileAddOwnDomainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so the root tag is
     * checked.
     */
    @NonNull
    public static FragmentProfileAddOwnDomainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_profile_add_own_domain, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProfileAddOwnDomainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileAddOwnDomainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view inflated from any other layout is
        // refused before construction.
        if (!"layout/fragment_profile_add_own_domain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileAddOwnDomainBinding(bindingComponent, view);
    }
}
