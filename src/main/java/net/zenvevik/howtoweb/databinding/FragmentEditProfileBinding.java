/*
 * Connects the edit-profile layout to a profile view model, keeping the root progress layout's
 * loading state in step with the view model's loading value. The constructor looks up the root,
 * tab bar, pager and shadow views once. Setting the view model, or a change notification from it,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and pushes the value to the root view. The static inflate and bind methods create an
 * instance from the layout or from an already inflated view.
 */
package net.zenvevik.howtoweb.databinding;

import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;

public class FragmentEditProfileBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slot in the mapBindings
        // array; slot 0 is the root, so these use slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_profile, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.toolbar_shadow, 3);
    }
    // views
    private final net.zenvevik.ui.views.ProgressLinearLayout mboundView0;
    public final android.support.design.widget.TabLayout tabProfile;
    public final android.view.View toolbarShadow;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private net.zenvevik.howtoweb.ui.profile.ProfileViewModel mViewModel;

    // Custom Methods
    public void setFragment(net.zenvevik.howtoweb.ui.profile.editProfile.EditProfileFragment Fragment) {

    }

    public net.zenvevik.howtoweb.ui.profile.editProfile.EditProfileFragment getFragment() {
        return null;
    }

    // Methods

    public FragmentEditProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed objects: slot 0 for the view model and slot 1 for the
        // fragment. These are the indices used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabProfile = (android.support.design.widget.TabLayout) bindings[1];
        this.toolbarShadow = (android.view.View) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // Marks the binding fully dirty, so the first pass sets loading even with no view model;
        // in that case it sets false.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the full-refresh bit and is inside the 0xd mask
                // that executeBindings tests, so this bit alone forces the loading update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true for the two variable ids this layout declares and false for any other, so a
     * caller can tell whether an id belongs here.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.viewModel :
                setViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) variable);
                return true;
            case BR.fragment :
                // the fragment variable is declared but not bound in this layout
                return true;
        }
        return false;
    }

    public void setViewModel(net.zenvevik.howtoweb.ui.profile.ProfileViewModel ViewModel) {
        // Registers a listener on the view model in slot 0, so its notifications arrive in
        // onFieldChange with localFieldId 0.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((net.zenvevik.howtoweb.ui.profile.editProfile.EditProfileFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.howtoweb.ui.profile.ProfileViewModel ViewModel, int fieldId) {
        // Returning true means the change needs a rebind. A notification for all properties sets
        // 0x1 and a loading notification sets 0x4; any other property returns false and leaves the
        // flags unchanged.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.loading: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragment(net.zenvevik.howtoweb.ui.profile.editProfile.EditProfileFragment Fragment, int fieldId) {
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
            // Takes the flags and resets them inside the lock, so a change that arrives while
            // views are being updated sets new bits for a later pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        net.zenvevik.howtoweb.ui.profile.ProfileViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8, which covers the view model, loading and full refresh. For
        // example, setViewModel leaves 0x1, and 0x1 & 0xd = 0x1, so loading is read. The fragment
        // bit gives 0x2 & 0xd = 0, so it changes nothing.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setLoading(viewModelLoading);
        }
    }

    public static FragmentEditProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEditProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, root, attachToRoot, bindingComponent);
    }
    public static FragmentEditProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEditProfileBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_edit_profile, null, false), bindingComponent);
    }
    public static FragmentEditProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEditProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // raises a RuntimeException instead of producing a wrong binding.
        if (!"layout/fragment_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEditProfileBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): null
    flag mapping end*/
}
