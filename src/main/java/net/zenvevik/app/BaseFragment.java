/*
 * Fragment counterpart of the base activity. Its NavigationService and FragmentsController are set
 * from outside, for example by a FragmentConfiguration. View model changes are forwarded to
 * onViewModelPropertyChanged only while the view exists, between onViewCreated and onDestroyView.
 * findDelegate resolves a ComponentDelegate by walking up the parent fragments and then the
 * activity, and it caches each match so components can talk without knowing their hosts.
 */
package net.zenvevik.app;

import android.app.Activity;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import net.zenvevik.app.navigation.FragmentsController;
import net.zenvevik.app.navigation.NavigationService;
import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.ViewModelFragment;
import net.zenvevik.fuse.databinding.NotifyPropertyChange;

public class BaseFragment<VM extends ComponentViewModel> extends ViewModelFragment<VM> implements NotifyPropertyChange {
  private FragmentsController fragmentsController;
  private NavigationService navigationService;
  private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
  /**
   * Keyed by the requested delegate type; only successful lookups are stored, so a type that was
   * not found is searched again on every call.
   */
  private final Map<Class<? extends ComponentDelegate>, ComponentDelegate> delegateCache = new HashMap<>();

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Tying registration to the view lifecycle means a fragment whose view is rebuilt registers
    // again, matching the removal in onDestroyView.
    if (viewModel instanceof Observable) {
      ((Observable) viewModel).addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
    }
  }

  public FragmentsController getFragmentsController() {
    return fragmentsController;
  }

  public void setFragmentsController(FragmentsController fragmentsController) {
    this.fragmentsController = fragmentsController;
  }

  public void setNavigationService(NavigationService navigationService) {
    this.navigationService = navigationService;
  }

  public NavigationService getNavigationService() {
    return navigationService;
  }

  public boolean onBackPressed() {
    // Called by the parent controller's handleBackPressed. It returns true when this fragment's
    // own child controller consumed the press, and it requires setFragmentsController to have run.
    return fragmentsController.handleBackPressed();
  }

  private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback = new Observable.OnPropertyChangedCallback() {
    @Override public void onPropertyChanged(Observable sender, int propertyId) {
      if (sender == viewModel) {
        onViewModelPropertyChanged(propertyId);
      }
    }
  };

  @Override public void onDestroyView() {
    if (viewModel instanceof Observable) {
      ((Observable) viewModel).removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
    }
    super.onDestroyView();
  }

  @SuppressWarnings("unchecked")
  @Nullable protected <D extends ComponentDelegate> D findDelegate(Class<D> delegateClass) {
    if (!delegateCache.containsKey(delegateClass)) {
      // The search starts at the nearest parent. If fragment C sits in B, which sits in A, and
      // both A and B implement the delegate, B is returned.
      for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
        if (delegateClass.isAssignableFrom(parent.getClass())) {
          delegateCache.put(delegateClass, (ComponentDelegate) parent);
          return (D) parent;
        }
      }
      // The activity is checked only after no parent fragment matched.
      final Activity activity = getActivity();
      if (delegateClass.isAssignableFrom(activity.getClass())) {
        delegateCache.put(delegateClass, (ComponentDelegate) activity);
        return (D) activity;
      }
      return null;
    } else {
      // A cached entry is returned as it is for the lifetime of this fragment instance, without
      // walking the hierarchy again.
      return (D) delegateCache.get(delegateClass);
    }
  }

  protected void onViewModelPropertyChanged(int propertyId) {
  }

  @Override public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    propertyChangeRegistry.add(callback);
  }

  @Override public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    propertyChangeRegistry.remove(callback);
  }

  @Override public void notifyPropertyChanged(int propertyId) {
    propertyChangeRegistry.notifyChange(this, propertyId);
  }
}
