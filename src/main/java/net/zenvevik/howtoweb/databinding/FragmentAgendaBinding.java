/*
 * Binds the agenda layout to an AgendaFragment. The two day labels take their click listeners from
 * the fragment's public listener fields and their text colours from its active tab. The tab strip,
 * view pager and toolbar shadow are only exposed as public fields for other code to drive. Setting
 * the fragment, or a change to its activeTab, firstDayTabListener or secondDayTabListener, sets
 * its own dirty bit, and executeBindings then recomputes only the outputs whose bits are set.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.agenda.AgendaFragment;
import net.zenvevik.ui.views.ExTextView;

public class FragmentAgendaBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The values are slots in the bindings array; slots 0 to 2 go to the tagged root layout and
    // the two day labels, so these id-only views take slots 3 to 5.
    sViewsWithIds.put(R.id.tab_tracks, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
    sViewsWithIds.put(R.id.toolbar_shadow, 5);
  }

  // views
  public final TabLayout tabTracks;
  public final View toolbarShadow;
  public final ViewPager viewPager;
  private final LinearLayout rootLayout;
  private final ExTextView firstDayText;
  private final ExTextView secondDayText;
  // variables
  private AgendaFragment mFragment;

  public FragmentAgendaBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstDayText = (ExTextView) bindings[1];
    this.firstDayText.setTag(null);
    this.secondDayText = (ExTextView) bindings[2];
    this.secondDayText.setTag(null);
    this.tabTracks = (TabLayout) bindings[3];
    // The id-only views keep their tags, unlike the tagged views above; the shadow sits in slot 5
    // and the pager in slot 4, matching the static map.
    this.toolbarShadow = (View) bindings[5];
    this.viewPager = (ViewPager) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  public static FragmentAgendaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAgendaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil
        .<FragmentAgendaBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_agenda,
            root, attachToRoot, bindingComponent);
  }

  public static FragmentAgendaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAgendaBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_agenda, null, false),
        bindingComponent);
  }

  public static FragmentAgendaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAgendaBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_agenda_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentAgendaBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 16 is flag 4 (0x10), the catch-all bit, which lies inside every mask executeBindings tests
      // (0x13, 0x15, 0x19), so a full invalidation refreshes both colours and both listeners.
      mDirtyFlags = 16;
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
        setFragment((AgendaFragment) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(AgendaFragment Fragment) {
    updateRegistration(0, Fragment);
    this.mFragment = Fragment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  public AgendaFragment getFragment() {
    return mFragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeFragment((AgendaFragment) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFragment(AgendaFragment Fragment, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Each fragment property has its own bit, so a change to one listener field rebinds only
      // that label; unknown property ids return false and are ignored.
      case BR.activeTab: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case BR.firstDayTabListener: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case BR.secondDayTabListener: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener fragmentSecondDayTabListenerAndroidViewViewOnClickListener =
        null;
    android.view.View.OnClickListener fragmentFirstDayTabListenerAndroidViewViewOnClickListener =
        null;
    int viewPagerPosition = 0;
    net.zenvevik.howtoweb.ui.agenda.AgendaFragment fragment = mFragment;
    int fragmentFirstDayTextColor = 0;
    int fragmentSecondDayTextColor = 0;

    // Mask 0x1f covers flags 0 to 4; bits 5 to 8 are set only inside this block and never decide
    // which views are touched.
    if ((dirtyFlags & 0x1fL) != 0) {

      if ((dirtyFlags & 0x13L) != 0) {
        if (fragment != null) {
          // With no fragment the position stays 0, which counts as the first day: the first label
          // gets the accent colour and the second the disabled colour.
          viewPagerPosition = fragment.getActiveTab();
        }
        // Positions 0 and 1 count as the first day and 2 upward as the second, so for any int
        // exactly one of these two booleans is true.
        boolean viewPagerPositionGreaterThanEqual2IntegerBoolean = viewPagerPosition > 1;
        boolean viewPagerPositionLessThanEqual1IntegerBoolean = viewPagerPosition < 2;

        if ((dirtyFlags & 0x13L) != 0) {
          if (viewPagerPositionGreaterThanEqual2IntegerBoolean) {
            // These extra bits only record which branch was taken in the local copy; they are
            // dropped when the method returns.
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }

        if ((dirtyFlags & 0x13L) != 0) {
          if (viewPagerPositionLessThanEqual1IntegerBoolean) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }

        // Example: activeTab 3 makes the greater-than test true, so the second label gets
        // color_accent, while the first label fails the less-than test and gets text_disabled.
        if (viewPagerPositionGreaterThanEqual2IntegerBoolean) {
          fragmentSecondDayTextColor =
              DynamicUtil.getColorFromResource(secondDayText, R.color.color_accent);
        } else {
          fragmentSecondDayTextColor =
              DynamicUtil.getColorFromResource(secondDayText, R.color.text_disabled);
        }

        if (viewPagerPositionLessThanEqual1IntegerBoolean) {
          fragmentFirstDayTextColor =
              DynamicUtil.getColorFromResource(firstDayText, R.color.color_accent);
        } else {
          fragmentFirstDayTextColor =
              DynamicUtil.getColorFromResource(firstDayText, R.color.text_disabled);
        }
      }

      // 0x19 holds the fragment, secondDayTabListener and catch-all bits; a change to activeTab
      // alone leaves the listeners as they are.
      if ((dirtyFlags & 0x19L) != 0) {

        if (fragment != null) {
          // read fragment::secondDayTabListener
          fragmentSecondDayTabListenerAndroidViewViewOnClickListener =
              fragment.secondDayTabListener;
        }
      }

      if ((dirtyFlags & 0x15L) != 0) {

        if (fragment != null) {
          // read fragment::firstDayTabListener
          fragmentFirstDayTabListenerAndroidViewViewOnClickListener =
              fragment.firstDayTabListener;
        }
      }
    }
    // Both colours are written together because both derive from the same position.
    if ((dirtyFlags & 0x13L) != 0) {
      this.firstDayText.setTextColor(fragmentFirstDayTextColor);
      this.secondDayText.setTextColor(fragmentSecondDayTextColor);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // A null listener, from a missing fragment or an unset field, clears the label's click
      // handler.
      this.firstDayText.setOnClickListener(fragmentFirstDayTabListenerAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.secondDayText.setOnClickListener(fragmentSecondDayTabListenerAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): fragment.activeTab
      flag 2 (0x4L): fragment.firstDayTabListener
      flag 3 (0x8L): fragment.secondDayTabListener
      flag 4 (0x10L): null
      flag 5 (0x20L): activeTab < 2 is false
      flag 6 (0x40L): activeTab < 2 is true
      flag 7 (0x80L): activeTab > 1 is false
      flag 8 (0x100L): activeTab > 1 is true
    flag mapping end*/
}
