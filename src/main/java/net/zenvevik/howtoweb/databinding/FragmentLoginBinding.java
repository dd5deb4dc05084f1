/*
 * Binds the login layout to a LoginViewModel and a LoginFragment. It finds the layout's views once
 * at construction, then records each change as a bit in mDirtyFlags and applies only the affected
 * updates when executeBindings runs. Setting a variable, or a property change reported by either
 * observed object, ORs in a bit and asks for a rebind. executeBindings takes and clears the flags
 * under the lock, reads the loading state and skip-login text from the view model, and wires three
 * click listeners that forward to fragment methods. The static inflate and bind methods build
 * instances, and bind first checks the root view's tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.login.LoginFragment;
import net.zenvevik.howtoweb.ui.login.LoginViewModel;
import net.zenvevik.howtoweb.ui.views.ResizableLinearLayout;
import net.zenvevik.ui.views.ExEditText;
import net.zenvevik.ui.views.ExTextView;
import net.zenvevik.ui.views.ProgressFrameLayout;

public class FragmentLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ExEditText etEmail;
    @NonNull
    public final ExEditText etPass;
    @NonNull
    public final ExTextView exTextView;
    @NonNull
    private final ProgressFrameLayout progressFrame;
    @NonNull
    private final ExTextView forgotPassword;
    @NonNull
    private final ExTextView skipLogin;
    @Nullable
    private LoginViewModel mViewModel;
    @Nullable
    private LoginFragment mFragment;
    @NonNull
    public final ResizableLinearLayout resizableLayout;
    /**
     * Listener holders are created on first need in executeBindings and reused on later passes,
     * with only their target fragment replaced.
     */
    private OnClickListenerImpl mForgotClickListener;
    private OnClickListenerImpl1 mSkipClickListener;
    private OnClickListenerImpl2 mLoginClickListener;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to slots 4 to 6 of the bindings
        // array. Slots 0 to 3 hold views found by their binding tags, which the constructor clears
        // with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resizable_layout, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.et_pass, 6);
    }

    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observed local fields: slot 0 is the view model and slot 1 is the
        // fragment, matching the updateRegistration indices and the onFieldChange cases.
        super(bindingComponent, root, 2);
        // 7 is the size of the bindings array, covering slots 0 through 6 used below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etEmail = (net.zenvevik.ui.views.ExEditText) bindings[5];
        this.etPass = (net.zenvevik.ui.views.ExEditText) bindings[6];
        this.exTextView = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.exTextView.setTag(null);
        this.progressFrame = (net.zenvevik.ui.views.ProgressFrameLayout) bindings[0];
        this.progressFrame.setTag(null);
        this.forgotPassword = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.forgotPassword.setTag(null);
        this.skipLogin = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.skipLogin.setTag(null);
        this.resizableLayout = (net.zenvevik.howtoweb.ui.views.ResizableLinearLayout) bindings[4];
        setRootTag(root);
        // Sets flag 0x10, which is part of every mask in executeBindings (0x1d, 0x19, 0x15, 0x12),
        // so the first pass refreshes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing drops no work, because the 0x10 bit alone already forces
            // every branch in executeBindings.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.fragment:
                setFragment((LoginFragment) variable);
                break;
            case BR.viewModel:
                setViewModel((LoginViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Registers the new object in slot 0 so its property changes come back through
        // onFieldChange with localFieldId 0. The steps then store it, mark bit 0x1, notify, and
        // request a rebind.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public void setFragment(@Nullable LoginFragment fragment) {
        // The same order as setViewModel, using slot 1 and bit 0x2.
        updateRegistration(1, fragment);
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public LoginFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LoginViewModel) object, fieldId);
            case 1:
                return onChangeFragment((LoginFragment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        // BR._all sets the same bit as replacing the view model, so both loading and the skip text
        // are read again. Returning true asks for a rebind. Unrelated properties return false and
        // leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.skipLoginText) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragment(LoginFragment Fragment, int fieldId) {
        // The fragment is rebound only on BR._all. Any single-property change returns false.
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        Spanned viewModelSkipLoginText = null;
        android.view.View.OnClickListener fragmentOnForgotClickAndroidViewViewOnClickListener = null;
        net.zenvevik.howtoweb.ui.login.LoginFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnSkipClickAndroidViewViewOnClickListener = null;
        boolean viewModelLoading = false;
        android.view.View.OnClickListener fragmentOnLoginClickAndroidViewViewOnClickListener = null;

        // 0x1d is 0x1|0x4|0x8|0x10, every bit tied to the view model. When only the fragment
        // changed (0x2), both reads are skipped.
        if ((dirtyFlags & 0x1d) != 0) {


            // 0x19 is 0x1|0x8|0x10. For example, a loading change sets 0x4, and 0x4 & 0x19 is 0,
            // so the text is not read.
            if ((dirtyFlags & 0x19) != 0) {
                // A null view model leaves the text null and loading false, and those defaults are
                // still applied to the views below.
                if (viewModel != null) {
                    // read viewModel.skipLoginText
                    viewModelSkipLoginText = viewModel.getSkipLoginText();
                }
            }

            if ((dirtyFlags & 0x15) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
            }
        }
        // 0x12 is 0x2|0x10: the fragment was replaced or invalidated, or everything was
        // invalidated.
        if ((dirtyFlags & 0x12) != 0) {


                // setValue returns its holder, so each view gets a listener aimed at the current
                // fragment. With a null fragment all three stay null, and the views below get null
                // click listeners.
                if (fragment != null) {
                    // read fragment::onForgotClick
                    fragmentOnForgotClickAndroidViewViewOnClickListener = (((mForgotClickListener == null) ? (mForgotClickListener = new OnClickListenerImpl()) : mForgotClickListener).setValue(fragment));
                    // read fragment::onSkipClick
                    fragmentOnSkipClickAndroidViewViewOnClickListener = (((mSkipClickListener == null) ? (mSkipClickListener = new OnClickListenerImpl1()) : mSkipClickListener).setValue(fragment));
                    // read fragment::onLoginClick
                    fragmentOnLoginClickAndroidViewViewOnClickListener = (((mLoginClickListener == null) ? (mLoginClickListener = new OnClickListenerImpl2()) : mLoginClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x12) != 0) {

            this.exTextView.setOnClickListener(fragmentOnLoginClickAndroidViewViewOnClickListener);
            this.forgotPassword.setOnClickListener(fragmentOnForgotClickAndroidViewViewOnClickListener);
            this.skipLogin.setOnClickListener(fragmentOnSkipClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15) != 0) {

            // Runs on a loading change, a view model change, or a full invalidate, using the value
            // read above.
            this.progressFrame.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0x19) != 0) {

            // Passes the Spanned as a CharSequence, so any spans in the view model's text reach
            // the skipLogin view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skipLogin, viewModelSkipLoginText);
        }
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both inflate overloads without a component fall back to DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentLoginBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_login, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag, including a null tag, throws before
        // the constructor runs.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.skipLoginText
        flag 4 (0x10L): null
    flag mapping end*/
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * The fragment whose onLoginClick receives clicks on exTextView. It is set by setValue on
         * each binding pass.
         */
        private LoginFragment value;
        @Override
        public void onClick(android.view.View view){
            this.value.onLoginClick(view);
        }

        public OnClickListenerImpl2 setValue(LoginFragment value) {
            this.value = value;
            // Returns null for a null fragment, so executeBindings sets no listener rather than
            // one with no target.
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on skipLogin to the fragment's onSkipClick. The null-returning setValue
     * works the same way as in the other listeners.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginFragment value;
        @Override
        public void onClick(android.view.View view){
            this.value.onSkipClick(view);
        }

        public OnClickListenerImpl1 setValue(LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on forgotPassword to the fragment's onForgotClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginFragment value;
        @Override
        public void onClick(android.view.View view){
            this.value.onForgotClick(view);
        }

        public OnClickListenerImpl setValue(LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
