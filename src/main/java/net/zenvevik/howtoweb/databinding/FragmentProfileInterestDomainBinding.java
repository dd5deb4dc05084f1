/*
 * Maps the four views of the fragment_profile_interest_domain layout and updates them from two
 * observed variables, a ProfileViewModel and an AddInterestDomainFragment host. Setters and change
 * callbacks only OR bits into mDirtyFlags under the instance lock and then request a rebind.
 * executeBindings later takes and clears those bits in one step and touches only the views whose
 * bits are set. The host's methods are reached through two reusable listener objects: one for taps
 * on items in the flow layout and one for the save button. Instances come from the static inflate
 * and bind factories, which require the layout's generated root tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import net.zenvevik.autobind.DataBindingAdapters;
import net.zenvevik.autobind.GroupingFunction;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.autobind.ViewHolderFactory;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.bindsuport.BindingAdapters;
import net.zenvevik.howtoweb.ui.profile.ProfileViewModel;
import net.zenvevik.howtoweb.ui.profile.editProfile.AddInterestDomainFragment;
import net.zenvevik.howtoweb.ui.viewmodels.DomainSelectViewModel;
import net.zenvevik.howtoweb.ui.views.FlowLayout;
import net.zenvevik.ui.views.ExTextView;
import net.zenvevik.ui.views.ProgressLinearLayout;

/**
 * Keeps the views of fragment_profile_interest_domain in step with a ProfileViewModel and an
 * AddInterestDomainFragment host. Dirty bits: 1 view model replaced, 2 host replaced, 4 view model
 * loading, 8 view model dirtyData, 16 everything.
 */
public class FragmentProfileInterestDomainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 16, the everything
     * bit.
     */
    private long mDirtyFlags = -1L;
    public final ExTextView btnSave;
    public final FlowLayout flow;
    private AddInterestDomainFragment mHost;
    private ProfileViewModel mViewModel;
    /**
     * Created on first need and then reused across rebinds; setValue only swaps the host it calls.
     */
    private FragmentProfileInterestDomainBinding.OnItemClickedListenerImpl mOnItemClickedListener;
    private final LinearLayout mContentLayout;
    private FragmentProfileInterestDomainBinding.OnClickListenerImpl mOnSaveClickListener;
    private final ProgressLinearLayout mLoadingLayout;

    public FragmentProfileInterestDomainBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: slot 0 holds the view model and slot 1 the
        // host, matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2);
        // Collects the 4 tagged views into an array indexed by binding slot; with no includes and
        // no id-only views, every entry is a bound view whose tag is cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSave = (ExTextView)bindings[3];
        this.btnSave.setTag(null);
        this.flow = (FlowLayout)bindings[2];
        this.flow.setTag(null);
        this.mContentLayout = (LinearLayout)bindings[0];
        this.mContentLayout.setTag(null);
        this.mLoadingLayout = (ProgressLinearLayout)bindings[1];
        this.mLoadingLayout.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no variable
        // is ever set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Routes a generic BR id to its typed setter and returns false for ids this layout does not
     * declare; a value of the wrong class fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.host:
                this.setHost((AddInterestDomainFragment)variable);
                break;
            case BR.viewModel:
                this.setViewModel((ProfileViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(ProfileViewModel ViewModel) {
        // Moves the change listener in slot 0 from the old view model to the new one, so its later
        // property changes reach onFieldChange.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ProfileViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setHost(AddInterestDomainFragment Host) {
        this.updateRegistration(1, Host);
        this.mHost = Host;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    public AddInterestDomainFragment getHost() {
        return this.mHost;
    }

    /**
     * Called for a property change on an observed object, with localFieldId being the registration
     * slot; returning true tells the base class a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeViewModel((ProfileViewModel)object, fieldId);
                break;
            case 1:
                changed = this.onChangeHost((AddInterestDomainFragment)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Maps the changed property to its dirty bit; properties the bindings never read return false,
     * so they cause no rebind.
     */
    private boolean onChangeViewModel(ProfileViewModel ViewModel, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    break;
                }
            case BR.dirtyData:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                    break;
                }
            case BR.loading:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    break;
                }
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeHost(AddInterestDomainFragment Host, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    break;
                }
            default:
                changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under one lock, so a change that arrives during the
            // update sets fresh bits and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        ProfileViewModel viewModel = this.mViewModel;
        boolean dirtyDataViewModel = false;
        OnItemClickedListener callbackApplyOnItemClickedListenerHostOnDomainClickedJavaLangObjectIntInt = null;
        AddInterestDomainFragment host = this.mHost;
        View.OnClickListener callbackApplyOnSaveClickListenerHostOnSaveClickListenerAndroidViewView = null;
        List<DomainSelectViewModel> interestDomains = null;
        boolean loadingViewModel = false;
        // Each getter runs only if its mask is hit: a loading change alone sets 4, which passes 21
        // (16|4|1) but not 25 or 19, so only getLoading is called. A null view model leaves the
        // defaults false and null.
        if((31L & dirtyFlags) != 0L) {
            if((25L & dirtyFlags) != 0L && viewModel != null) {
                dirtyDataViewModel = viewModel.isDirtyData();
            }

            if((19L & dirtyFlags) != 0L && viewModel != null) {
                // Mask 19 = 16|2|1, so the list is also re-read when only the host changes,
                // because the list and the item listener are handed to the flow adapter together.
                interestDomains = viewModel.getInterestDomains();
            }

            if((21L & dirtyFlags) != 0L && viewModel != null) {
                loadingViewModel = viewModel.getLoading();
            }
        }

        // The item listener shares mask 19 with the list, so replacing the view model rebuilds the
        // adapter with the current host listener; mask 18 (16|2) limits the save listener to host
        // changes.
        if((19L & dirtyFlags) != 0L) {
            if(host != null) {
                if(this.mOnItemClickedListener == null) {
                    this.mOnItemClickedListener = new FragmentProfileInterestDomainBinding.OnItemClickedListenerImpl();
                }

                // setValue returns null for a null host, so with no host the flow gets no item
                // listener.
                callbackApplyOnItemClickedListenerHostOnDomainClickedJavaLangObjectIntInt = this.mOnItemClickedListener.setValue(host);
            }

            if((18L & dirtyFlags) != 0L && host != null) {
                if(this.mOnSaveClickListener == null) {
                    this.mOnSaveClickListener = new FragmentProfileInterestDomainBinding.OnClickListenerImpl();
                }

                callbackApplyOnSaveClickListenerHostOnSaveClickListenerAndroidViewView = this.mOnSaveClickListener.setValue(host);
            }
        }

        if((18L & dirtyFlags) != 0L) {
            // Runs on a host change even when host is null, which clears the click listener set
            // earlier.
            this.btnSave.setOnClickListener(callbackApplyOnSaveClickListenerHostOnSaveClickListenerAndroidViewView);
        }

        if((25L & dirtyFlags) != 0L) {
            // Visibility follows the view model's dirtyData flag; with no view model, false is
            // passed.
            BindingAdapters.setVisible(this.btnSave, dirtyDataViewModel);
        }

        if((19L & dirtyFlags) != 0L) {
            // Binds the domain list into the flow as item_profile_interest_domain rows; when there
            // is no view model the list passed is null, and the view holder factory and grouping
            // function are always null here.
            DataBindingAdapters.setupAutobinding(this.flow, interestDomains, R.layout.item_profile_interest_domain, 0, (ViewHolderFactory)null, callbackApplyOnItemClickedListenerHostOnDomainClickedJavaLangObjectIntInt, (GroupingFunction)null);
        }

        if((21L & dirtyFlags) != 0L) {
            // Mask 21 = 16|4|1, so a loading change or a view model swap updates the progress
            // state of this layout alone.
            this.mLoadingLayout.setLoading(loadingViewModel);
        }

    }

    public static FragmentProfileInterestDomainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileInterestDomainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding from its root tag.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_interest_domain, root, attachToRoot, bindingComponent);
    }

    public static FragmentProfileInterestDomainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileInterestDomainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.fragment_profile_interest_domain, null, false), bindingComponent);
    }

    public static FragmentProfileInterestDomainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileInterestDomainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's generated tag may be wrapped; any other view,
        // including one with no tag, throws.
        if(!"layout/fragment_profile_interest_domain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentProfileInterestDomainBinding(bindingComponent, view);
        }
    }

    /**
     * One instance serves all item taps; its target host is replaced on each rebind that hits mask
     * 19.
     */
    public static class OnItemClickedListenerImpl implements OnItemClickedListener {
        private AddInterestDomainFragment value;

        public OnItemClickedListenerImpl setValue(AddInterestDomainFragment value) {
            this.value = value;
            // Returning null for a null host lets callers pass the result straight to the view, so
            // no listener is installed.
            return value == null?null:this;
        }

        public void onItemClicked(Object arg0, int arg1, int arg2) {
            // Passes the clicked item and both int arguments unchanged to the host's
            // onDomainClicked.
            this.value.onDomainClicked(arg0, arg1, arg2);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AddInterestDomainFragment value;

        public OnClickListenerImpl setValue(AddInterestDomainFragment value) {
            this.value = value;
            return value == null?null:this;
        }

        public void onClick(View arg0) {
            // Forwards the clicked view to the host's onSaveClickListener.
            this.value.onSaveClickListener(arg0);
        }
    }
}
