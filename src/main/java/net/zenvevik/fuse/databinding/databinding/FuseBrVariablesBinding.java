/*
 * Binds the _fuse_br_variables layout to a data-binding object that accepts a host and a view
 * model under their BR ids but stores neither and binds no views. The static inflate and bind
 * methods check or inflate the layout and call the constructor, which maps the single root view,
 * clears its tag and invalidates. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock: invalidation sets it nonzero and requests a rebind, and
 * execution reads it and zeroes it.
 */
package net.zenvevik.fuse.databinding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.fuse.databinding.BR;
import net.zenvevik.fuse.databinding.R;

public class FuseBrVariablesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View mboundView0;

    public FuseBrVariablesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root for 1 view, and index 0 of the result is the root view
        // itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones start value of the field, so hasPendingBindings
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for BR.host and BR.viewModel even though their setters keep nothing, and false
     * for any other id, so callers can tell the variable is unknown to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // host
            case BR.host :
                setHost(variable);
                break;
            // viewModel
            case BR.viewModel :
                setViewModel(variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable Object viewModel) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled and false is always
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    public Object getViewModel() {
        return null;
    }

    public void setHost(@Nullable Object Host) {
    }

    public Object getHost() {
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means an invalidateAll that runs after this block
            // sets fresh flags instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FuseBrVariablesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FuseBrVariablesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FuseBrVariablesBinding) DataBindingUtil.inflate(inflater, R.layout._fuse_br_variables, root,
                attachToRoot, bindingComponent);
    }

    public static FuseBrVariablesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FuseBrVariablesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, while the overload above goes
        // through DataBindingUtil.inflate with the given parent.
        return bind(inflater.inflate(R.layout._fuse_br_variables, null, false), bindingComponent);
    }

    public static FuseBrVariablesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FuseBrVariablesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout fails here with its tag in the message, and a view with a
        // null tag fails too.
        if (!"layout/_fuse_br_variables_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FuseBrVariablesBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
