/*
 * Connects the about layout's views to an AboutFragment so that a click on the about text calls
 * the fragment's getApp method with the clicked view. The constructor, reached through inflate or
 * bind, pulls the root LinearLayout and the ExTextView out of the inflated tree and then marks
 * everything dirty. Setting the fragment registers it for change callbacks, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the dirty bits under the object's
 * lock, then attaches one reusable click listener, or clears it when no fragment is set.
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

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.about.AboutFragment;
import net.zenvevik.ui.views.ExTextView;

public class FragmentAboutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout rootLayout;
  private final ExTextView aboutText;
  private OnClickListenerImpl mOnClickListener;
  // variables
  private AboutFragment mFragment;

  public FragmentAboutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // The count 2 sizes the bindings array: slot 0 holds the root layout and slot 1 the text view,
    // and no id lookups are made because sViewsWithIds is null.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.aboutText = (ExTextView) bindings[1];
    this.aboutText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil
        .<FragmentAboutBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_about, root,
            attachToRoot, bindingComponent);
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_about, null, false),
        bindingComponent);
  }

  public static FragmentAboutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAboutBinding bind(View view, DataBindingComponent bindingComponent) {
    // bind accepts only a view whose tag is this layout's marker string; any other tag, including
    // null, throws, so a view from another layout is rejected here.
    if (!"layout/fragment_about_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentAboutBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 2 sets only flag 1 (0x2), the catch-all bit; executeBindings tests mask 0x3, so
      // a full invalidation still rebinds the listener even when no fragment has been set.
      mDirtyFlags = 2;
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
    switch (variableId) {
      case BR.fragment:
        setFragment((AboutFragment) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(AboutFragment Fragment) {
    // Registering under local field id 0 sends the fragment's property changes to onFieldChange
    // case 0.
    updateRegistration(0, Fragment);
    this.mFragment = Fragment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  public AboutFragment getFragment() {
    return mFragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeFragment((AboutFragment) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFragment(AboutFragment Fragment, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BR._all) marks the fragment dirty; any other property id
      // returns false and causes no rebind.
      case BR._all: {
        synchronized (this) {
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
    synchronized (this) {
      // The dirty bits are copied and cleared in one locked step, so a change made while binding
      // runs sets fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener fragmentGetAppAndroidViewViewOnClickListener = null;
    net.zenvevik.howtoweb.ui.about.AboutFragment fragment = mFragment;

    if ((dirtyFlags & 0x3L) != 0) {

      if (fragment != null) {
        // read fragment::getApp
        if (mOnClickListener == null) {
          mOnClickListener = new OnClickListenerImpl();
        }
        // The fragment is non-null here, so setValue returns the same object; one listener is
        // reused across rebinds and only its target is swapped.
        mOnClickListener = mOnClickListener.setValue(fragment);
        fragmentGetAppAndroidViewViewOnClickListener = mOnClickListener;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With no fragment the listener variable stays null, which removes any click handler from
      // the text.
      this.aboutText.setOnClickListener(fragmentGetAppAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private AboutFragment value;

    public OnClickListenerImpl setValue(AboutFragment value) {
      this.value = value;
      // Returning null for a null target lets the caller clear the view's listener rather than
      // attach one whose onClick would dereference null.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {

      // Passes the clicked view to getApp on whichever fragment was last set.
      value.getApp(arg0);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): null
    flag mapping end*/
}
