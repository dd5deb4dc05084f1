/*
 * Binds the settings screen layout to a SettingsViewModel and a SettingsFragment. View-model
 * values drive the two switches' checked states, the app name and version texts and the visibility
 * of the account and logout views, while the fragment and the view model supply click handlers.
 * Setters and observed property changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, reads only the inputs whose bits are set and writes
 * only the matching views. Click handlers are small reusable listener objects, created on first
 * need and pointed at the current fragment or view model on each pass.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.bindsuport.BindingAdapters;
import net.zenvevik.howtoweb.ui.settings.SettingsFragment;
import net.zenvevik.howtoweb.ui.settings.SettingsViewModel;
import net.zenvevik.ui.views.ExTextView;

public class FragmentSettingsBinding extends ViewDataBinding {
    public final SwitchCompat switchFirebase;
    public final SwitchCompat switchMessages;
    private final LinearLayout container;
    private final ExTextView accountLabel;
    private final LinearLayout accountLayout;
    private final ExTextView appNameText;
    private final ExTextView appVersionText;
    private final ExTextView logoutText;
    /**
     * Listener adapters are created on first use and reused on later passes. Only the target they
     * forward to is replaced.
     */
    private OnClickListenerImpl mFirebaseClickListener;
    private OnClickListenerImpl1 mLayerClickListener;
    private OnClickListenerImpl2 mLogoutClickListener;
    private SettingsFragment mFragment;
    private SettingsViewModel mViewModel;
    /**
     * Pending-change bits are 0x1 for view model, 0x2 for fragment, 0x4 firebaseSubscribed, 0x8
     * userLoggedIn, 0x10 appName, 0x20 appVersion and 0x40 full refresh. The field starts with all
     * bits set.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots are used: 0 for the view model and 1 for the fragment. The layout
        // yields 8 bound views, indexed 0 to 7.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.accountLabel = (ExTextView) bindings[2];
        this.accountLabel.setTag(null);
        this.accountLayout = (LinearLayout) bindings[3];
        this.accountLayout.setTag(null);
        this.appNameText = (ExTextView) bindings[5];
        this.appNameText.setTag(null);
        this.appVersionText = (ExTextView) bindings[6];
        this.appVersionText.setTag(null);
        this.logoutText = (ExTextView) bindings[7];
        this.logoutText.setTag(null);
        this.switchFirebase = (SwitchCompat) bindings[1];
        this.switchFirebase.setTag(null);
        this.switchMessages = (SwitchCompat) bindings[4];
        this.switchMessages.setTag(null);
        setRootTag(root);
        // 0x40 lies in every mask of executeBindings, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        if (variableId == BR.fragment) {
            setFragment((SettingsFragment) variable);
        } else if (variableId == BR.viewModel) {
            setViewModel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SettingsViewModel ViewModel) {
        // Bit 0x1 refreshes every view-model value, including layerSubscribed and the logout
        // listener, which have no bit of their own.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    public void setFragment(SettingsFragment Fragment) {
        // Bit 0x2 only reattaches the two switch click listeners (mask 0x42).
        updateRegistration(1, Fragment);
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public SettingsFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SettingsViewModel) object, fieldId);
            case 1:
                return onChangeFragment((SettingsFragment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
        // Each field id sets one bit. For example, an appName change sets 0x10 and rewrites only
        // the app name text (mask 0x51).
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.firebaseSubscribed) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.userLoggedIn) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.appName) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.appVersion) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragment(SettingsFragment Fragment, int fieldId) {
        // Only whole-object changes count for the fragment. Other field ids return false and
        // trigger no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock lets changes made during the view writes queue their bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFirebaseSubscribed = false;
        View.OnClickListener fragmentFirebaseClickedAndroidViewView = null;
        String viewModelAppName = null;
        View.OnClickListener fragmentLayerClickedAndroidViewView = null;
        boolean viewModelUserLoggedIn = false;
        SettingsViewModel viewModel = mViewModel;
        SettingsFragment fragment = mFragment;
        String viewModelAppVersion = null;
        View.OnClickListener viewModelLogoutAndroidViewView = null;
        boolean viewModelLayerSubscribed = false;

        // 0x7d leaves out the fragment bit, so a fragment-only change skips every view-model read.
        // For example, dirtyFlags 0x2 gives 0x2 & 0x7d = 0, and only the 0x42 block runs.
        if ((dirtyFlags & 0x7dL) != 0) {
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userLoggedIn
                            viewModelUserLoggedIn = viewModel.isUserLoggedIn();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.firebaseSubscribed
                            viewModelFirebaseSubscribed = viewModel.isFirebaseSubscribed();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.appName
                            viewModelAppName = viewModel.getAppName();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.appVersion
                            viewModelAppVersion = viewModel.getAppVersion();
                        }
                }
                // layerSubscribed and the logout handler follow only bits 0x1 and 0x40, because no
                // field id maps to them.
                if ((dirtyFlags & 0x41L) != 0) {


                        // With a null view model the switch stays unchecked and the logout view is
                        // left with no click listener.
                        if (viewModel != null) {
                            // read viewModel.layerSubscribed
                            viewModelLayerSubscribed = viewModel.isLayerSubscribed();
                            // read viewModel::logout
                            viewModelLogoutAndroidViewView = (((mLogoutClickListener == null) ? (mLogoutClickListener = new OnClickListenerImpl2()) : mLogoutClickListener).setValue(viewModel));
                        }
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {

                if (fragment != null) {
                    // read fragment::firebaseClicked
                    fragmentFirebaseClickedAndroidViewView = (((mFirebaseClickListener == null) ? (mFirebaseClickListener = new OnClickListenerImpl()) : mFirebaseClickListener).setValue(fragment));
                    // read fragment::layerClicked
                    fragmentLayerClickedAndroidViewView = (((mLayerClickListener == null) ? (mLayerClickListener = new OnClickListenerImpl1()) : mLayerClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // The account label, account layout and logout text share one visibility driven by
                // userLoggedIn. A null view model hides all three.
                BindingAdapters.setVisible(this.accountLabel, viewModelUserLoggedIn);
                BindingAdapters.setVisible(this.accountLayout, viewModelUserLoggedIn);
                BindingAdapters.setVisible(this.logoutText, viewModelUserLoggedIn);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                TextViewBindingAdapter.setText(this.appNameText, viewModelAppName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                TextViewBindingAdapter.setText(this.appVersionText, viewModelAppVersion);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                this.logoutText.setOnClickListener(viewModelLogoutAndroidViewView);
                this.switchMessages.setChecked(viewModelLayerSubscribed);
        }
        if ((dirtyFlags & 0x45L) != 0) {
                this.switchFirebase.setChecked(viewModelFirebaseSubscribed);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // The switches take click listeners rather than checked-change listeners, so the
                // setChecked calls above do not invoke the fragment handlers.
                this.switchFirebase.setOnClickListener(fragmentFirebaseClickedAndroidViewView);
                this.switchMessages.setOnClickListener(fragmentLayerClickedAndroidViewView);
        }
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }

    public static FragmentSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from fragment_settings. Any other view is rejected before
        // its children are cast.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks on the logout text to the view model's logout method. setValue returns this
     * only for a non-null target.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SettingsViewModel value;
        public OnClickListenerImpl2 setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.logout(arg0);
        }
    }

    /**
     * Forwards clicks on the messages switch to the fragment's layerClicked method, following the
     * same null rule in setValue.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SettingsFragment value;
        public OnClickListenerImpl1 setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.layerClicked(arg0);
        }
    }

    /**
     * Forwards clicks on the firebase switch to the fragment's firebaseClicked method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingsFragment value;
        public OnClickListenerImpl setValue(SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.firebaseClicked(arg0);
        }
    }
}
