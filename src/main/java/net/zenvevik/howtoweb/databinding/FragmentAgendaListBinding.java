/*
 * Drives the loading indicator of the agenda list layout from an AgendaListViewModel: while the
 * view model reports not loaded, the ProgressFrameLayout is put into its loading state. Setting
 * the view model registers it for property callbacks and marks it dirty. A later change to the
 * whole object or to its loaded property sets a dirty bit, and executeBindings reads isLoaded once
 * and passes the negation to setLoading. The RecyclerView is only mapped and exposed for other
 * code to fill.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.agenda.AgendaListFragment;
import net.zenvevik.howtoweb.ui.agenda.AgendaListViewModel;
import net.zenvevik.ui.views.ProgressFrameLayout;

public class FragmentAgendaListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 goes to the tagged root, so the id-only recycler view takes index 1 of the two-entry
    // bindings array.
    sViewsWithIds.put(R.id.items_recycler_view, 1);
  }

  // views
  public final RecyclerView itemsRecyclerView;
  private final ProgressFrameLayout progressLayout;
  // variables
  private AgendaListViewModel mViewModel;

  public FragmentAgendaListBinding(DataBindingComponent bindingComponent, View root) {
    // Two local field ids are reserved, 0 for the view model and 1 for the fragment, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.itemsRecyclerView = (RecyclerView) bindings[1];
    this.progressLayout = (ProgressFrameLayout) bindings[0];
    this.progressLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static FragmentAgendaListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAgendaListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil
        .<FragmentAgendaListBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_agenda_list,
            root, attachToRoot, bindingComponent);
  }

  public static FragmentAgendaListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAgendaListBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_agenda_list, null, false),
        bindingComponent);
  }

  public static FragmentAgendaListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAgendaListBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_agenda_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentAgendaListBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 8 is flag 3 (0x8), the catch-all bit, which lies in mask 0xd, so a full invalidation
      // pushes the loading state once even before any view model is set.
      mDirtyFlags = 8;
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
        // the fragment variable is accepted but not bound
        break;
      case BR.viewModel:
        setViewModel((AgendaListViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(AgendaListFragment Fragment) {
  }

  public AgendaListFragment getFragment() {
    return null;
  }

  public void setViewModel(AgendaListViewModel ViewModel) {
    // Registering under local id 0 sends the view model's change notifications to
    // onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public AgendaListViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((AgendaListViewModel) object, fieldId);
      case 1:
        return onChangeFragment((AgendaListFragment) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(AgendaListViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // loaded has its own bit (0x4); this bit and the whole-object bit both lie in mask 0xd, so
      // either one leads to setLoading.
      case BR.loaded: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Fragment changes set bit 0x2, which mask 0xd excludes, so they never change the loading state.
   */
  private boolean onChangeFragment(AgendaListFragment Fragment, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsLoadedFalse = false;
    net.zenvevik.howtoweb.ui.agenda.AgendaListViewModel viewModel = mViewModel;
    boolean viewModelIsLoaded = false;

    // 0xd covers flags 0, 2 and 3: the view model was replaced, its loaded property changed, or
    // everything was invalidated.
    if ((dirtyFlags & 0xdL) != 0) {

      // With no view model, isLoaded stays false, so the layout shows its loading state.
      if (viewModel != null) {
        // read viewModel::isLoaded
        viewModelIsLoaded = viewModel.isLoaded();
      }

      // read !viewModel.isLoaded()
      viewModelIsLoadedFalse = !viewModelIsLoaded;
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Example: isLoaded true gives setLoading(false); a null view model or isLoaded false gives
      // setLoading(true).
      this.progressLayout.setLoading(viewModelIsLoadedFalse);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): fragment
      flag 2 (0x4L): viewModel.loaded
      flag 3 (0x8L): null
    flag mapping end*/
}
