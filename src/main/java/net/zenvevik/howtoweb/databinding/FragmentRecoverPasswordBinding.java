/*
 * Maps six views of fragment_recover_password and updates three of them from a
 * ForgotPasswordViewModel and a ForgotPasswordFragment, both observed for changes. Setters and
 * change callbacks OR bits into mDirtyFlags under the lock and request a rebind. executeBindings
 * takes and clears the bits together and rewires only what they cover. The loading state picks the
 * displayed child of a ViewAnimator, and the up and recover-password buttons call into the
 * fragment through two reusable listener objects. Instances come from the static inflate and bind
 * factories, which demand the layout's generated root tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.forgotpass.ForgotPasswordFragment;
import net.zenvevik.howtoweb.ui.forgotpass.ForgotPasswordViewModel;
import net.zenvevik.ui.views.ExEditText;
import net.zenvevik.ui.views.ExTextView;

/**
 * Binds fragment_recover_password to a ForgotPasswordViewModel and a ForgotPasswordFragment. Dirty
 * bits: 1 view model replaced, 2 fragment replaced, 4 view model loading, 8 everything.
 */
public class FragmentRecoverPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, each with its slot in the bindings
     * array, so mapBindings can find them by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final ExEditText etEmail;
    private ForgotPasswordFragment mFragment;
    private ForgotPasswordViewModel mViewModel;
    private FragmentRecoverPasswordBinding.OnClickListenerImpl mOnUpClickedListener;
    private final FrameLayout mFrameLayout;
    private FragmentRecoverPasswordBinding.OnClickListenerImpl1 mRecoverPasswordClickListener;
    private final ExTextView mRecoverPasswordButton;
    private final ImageButton mUpButton;
    public final ViewAnimator name;
    public final LinearLayout resizableLayout;

    static {
        // Slots 4 and 5 follow the four tagged views in slots 0 to 3, which gives the array size
        // of 6 passed below.
        sViewsWithIds.put(R.id.resizable_layout, 4);
        sViewsWithIds.put(R.id.et_email, 5);
    }

    public FragmentRecoverPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the view model and 1 for the fragment.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The email field is found by id, so it has no generated tag to clear, unlike the tagged
        // views that follow.
        this.etEmail = (ExEditText)bindings[5];
        this.mFrameLayout = (FrameLayout)bindings[0];
        this.mFrameLayout.setTag(null);
        this.mUpButton = (ImageButton)bindings[1];
        this.mUpButton.setTag(null);
        this.mRecoverPasswordButton = (ExTextView)bindings[3];
        this.mRecoverPasswordButton.setTag(null);
        this.name = (ViewAnimator)bindings[2];
        this.name.setTag(null);
        this.resizableLayout = (LinearLayout)bindings[4];
        this.setRootTag(root);
        // Sets the everything bit 8 so the first pass wires both buttons and the animator.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Unknown BR ids return false; a value of the wrong class fails its cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.fragment:
                this.setFragment((ForgotPasswordFragment)variable);
                break;
            case BR.viewModel:
                this.setViewModel((ForgotPasswordViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(ForgotPasswordViewModel ViewModel) {
        // Moves the change listener in slot 0 to the new view model, so its later loading changes
        // reach onChangeViewModel.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ForgotPasswordViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setFragment(ForgotPasswordFragment Fragment) {
        // Slot 1 observes the fragment itself, and onChangeFragment acts only on whole-object
        // notifications (BR._all).
        this.updateRegistration(1, Fragment);
        this.mFragment = Fragment;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public ForgotPasswordFragment getFragment() {
        return this.mFragment;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeViewModel((ForgotPasswordViewModel)object, fieldId);
                break;
            case 1:
                changed = this.onChangeFragment((ForgotPasswordFragment)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Properties other than loading and _all return false and trigger no rebind.
     */
    private boolean onChangeViewModel(ForgotPasswordViewModel ViewModel, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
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

    private boolean onChangeFragment(ForgotPasswordFragment Fragment, int fieldId) {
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
            // Copying and clearing the flags under one lock means a change made during this pass
            // schedules another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ForgotPasswordViewModel viewModel = this.mViewModel;
        View.OnClickListener callbackApplyOnUpClickedListenerFragmentRecoverPasswordAndroidViewView = null;
        View.OnClickListener callbackApplyRecoverPasswordClickListenerFragmentRecoverPasswordAndroidViewView = null;
        ForgotPasswordFragment fragment = this.mFragment;
        boolean loadingViewModel = false;
        int loadingViewModelInt = 0;
        // Mask 13 = 8|4|1. Loading is re-read when the view model is replaced, when loading
        // changes, or when everything is invalid. Without a view model it counts as not loading.
        if((13L & dirtyFlags) != 0L) {
            if(viewModel != null) {
                loadingViewModel = viewModel.isLoading();
            }

            if((13L & dirtyFlags) != 0L) {
                if(loadingViewModel) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // Turns the flag into an animator index: isLoading true gives setDisplayedChild(1),
            // and false or no view model gives child 0.
            if(loadingViewModel) {
                loadingViewModelInt = 1;
            } else {
                loadingViewModelInt = 0;
            }
        }

        // Mask 10 = 8|2, so listeners are rebuilt only when the fragment is replaced or everything
        // is invalid, never on a loading change.
        if((10L & dirtyFlags) != 0L) {
            if(fragment != null) {
                if(this.mOnUpClickedListener == null) {
                    this.mOnUpClickedListener = new FragmentRecoverPasswordBinding.OnClickListenerImpl();
                }

                // Each listener object is created once and reused; setValue only retargets it at
                // the current fragment.
                callbackApplyOnUpClickedListenerFragmentRecoverPasswordAndroidViewView = this.mOnUpClickedListener.setValue(fragment);
                if(this.mRecoverPasswordClickListener == null) {
                    this.mRecoverPasswordClickListener = new FragmentRecoverPasswordBinding.OnClickListenerImpl1();
                }

                callbackApplyRecoverPasswordClickListenerFragmentRecoverPasswordAndroidViewView = this.mRecoverPasswordClickListener.setValue(fragment);
            }

            // Both setters run even for a null fragment; the callbacks then stay null and the
            // buttons lose their listeners.
            this.mUpButton.setOnClickListener(callbackApplyOnUpClickedListenerFragmentRecoverPasswordAndroidViewView);
            this.mRecoverPasswordButton.setOnClickListener(callbackApplyRecoverPasswordClickListenerFragmentRecoverPasswordAndroidViewView);
        }

        if((13L & dirtyFlags) != 0L) {
            // Uses the same mask 13 as the read above, so the animator changes exactly when
            // loading was re-read.
            this.name.setDisplayedChild(loadingViewModelInt);
        }

    }

    public static FragmentRecoverPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecoverPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_recover_password, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecoverPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecoverPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_recover_password, null, false), bindingComponent);
    }

    public static FragmentRecoverPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecoverPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's generated tag, so a view from another
        // layout cannot be wrapped.
        if(!"layout/fragment_recover_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentRecoverPasswordBinding(bindingComponent, view);
        }
    }

    /**
     * Up button handler that forwards the click to the fragment's onUpClicked.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ForgotPasswordFragment value;

        public OnClickListenerImpl setValue(ForgotPasswordFragment value) {
            this.value = value;
            // A null fragment returns null, so no listener is set when there is no fragment.
            return value == null?null:this;
        }

        public void onClick(View arg0) {
            this.value.onUpClicked(arg0);
        }
    }

    /**
     * Recover-password button handler that forwards the click to the fragment's recoverPassword.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ForgotPasswordFragment value;

        public OnClickListenerImpl1 setValue(ForgotPasswordFragment value) {
            this.value = value;
            return value == null?null:this;
        }

        public void onClick(View arg0) {
            this.value.recoverPassword(arg0);
        }
    }
}
