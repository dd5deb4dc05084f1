/*
 * Activity base class that forwards its view model's property changes to a subclass hook and
 * republishes its own changes to registered callbacks. It also sends back presses through a
 * FragmentsController. getConfiguration returns a configuration whose ActivityConfiguration or
 * FragmentConfiguration injects a NavigationService and a FragmentsController into the component
 * through its setters. setNavigationService also registers the activity for navigation events.
 * onBackPressed depends on setFragmentsController having run first, and onDestroy depends on
 * setNavigationService having run first, since both use those fields without null checks.
 */
package net.zenvevik.app;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import net.zenvevik.app.navigation.FragmentsController;
import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.navigation.NavigationEventHandler;
import net.zenvevik.app.navigation.NavigationService;
import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.Fuse;
import net.zenvevik.fuse.ViewModelActivity;
import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Configuration;
import net.zenvevik.fuse.components.ConfigurationContainer;
import net.zenvevik.fuse.components.ConfigurationProvider;
import net.zenvevik.fuse.databinding.NotifyPropertyChange;

public class BaseActivity<VM extends ComponentViewModel> extends ViewModelActivity<VM> implements NotifyPropertyChange, ConfigurationProvider,
    NavigationEventHandler {
  private FragmentsController fragmentsController;
  private NavigationService navigationService;
  /**
   * Holds callbacks that observe this activity itself; notifyPropertyChanged fires them with the
   * activity as the sender.
   */
  private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only observable view models get the forwarding callback; for any other view model
    // onViewModelPropertyChanged is never called.
    if (viewModel instanceof Observable) {
      ((Observable) viewModel).addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
    }
  }

  @Override protected void onDestroy() {
    // Undoes the registration made in setNavigationService; a null navigationService here throws,
    // so injection must have happened.
    navigationService.unregisterNavigationEventHandler(this);
    // Removes the callback added in onCreate, keeping the add and remove paired over the
    // activity's lifetime.
    if (viewModel instanceof Observable) {
      ((Observable) viewModel).removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
    }
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // The controller gets the first chance: the fragment in the default container, then the back
    // stack. The default behaviour runs only when it returns false, for example when the back
    // stack is empty.
    if (!fragmentsController.handleBackPressed()) {
      super.onBackPressed();
    }
  }

  /**
   * By default every NavSpec is declined by returning false; subclasses return true for the paths
   * they handle.
   */
  public boolean onNavigateTo(NavSpec navSpec) {
    return false;
  }

  private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback = new Observable.OnPropertyChangedCallback() {
    @Override public void onPropertyChanged(Observable sender, int propertyId) {
      // The sender check ignores notifications from any other observable this callback might be
      // attached to.
      if (sender == viewModel) {
        onViewModelPropertyChanged(propertyId);
      }
    }
  };

  public FragmentsController getFragmentsController() {
    return fragmentsController;
  }

  public void setFragmentsController(FragmentsController fragmentsController) {
    this.fragmentsController = fragmentsController;
    // Binds the controller to this activity's support fragment manager. When the controller comes
    // from ActivityConfiguration, this is the same manager it has just set.
    this.fragmentsController.setFragmentManager(getSupportFragmentManager());
  }

  public NavigationService getNavigationService() {
    return navigationService;
  }

  public void setNavigationService(NavigationService navigationService) {
    this.navigationService = navigationService;
    // Registration happens on assignment, and onDestroy unregisters from whichever service is
    // stored at that point.
    navigationService.registerNavigationEventHandler(this);
  }

  /**
   * Subclass hook that receives BR ids such as BR.loading; the default does nothing.
   */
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

  /**
   * Builds on the Fuse base configuration and adds a ConfigFactory. Each call creates a fresh
   * NavigationService, so components configured from separate calls do not share one.
   */
  @Nullable @Override public Configuration getConfiguration(@Nullable Component component) {
    return new ConfigurationContainer.Builder(Fuse.getBaseConfiguration())
        .registerProvider(new ConfigFactory(new NavigationService()))
        .build();
  }

  private static class ConfigFactory implements ConfigurationProvider {
    private final NavigationService navigationService;

    private ConfigFactory(NavigationService navigationService) {
      this.navigationService = navigationService;
    }

    @Nullable @Override public Configuration getConfiguration(@Nullable Component component) {
      // The choice depends on the component type: activities get ActivityConfiguration, fragments
      // get FragmentConfiguration, and anything else gets null, so this provider contributes
      // nothing.
      return component instanceof BaseActivity
          ? new ActivityConfiguration(navigationService)
          : (component instanceof BaseFragment ? new FragmentConfiguration(navigationService) : null);
    }

    /**
     * Gives each configured fragment its own FragmentsController, which is detached in onRelease
     * and told to finish in onDestroy.
     */
    private static class FragmentConfiguration implements Configuration {
      private final NavigationService navigationService;
      private final FragmentsController fragmentsController;

      FragmentConfiguration(NavigationService navigationService) {
        this.navigationService = navigationService;
        this.fragmentsController = new FragmentsController();
      }

      @Override public void onApply(@NonNull Component component) {
        BaseFragment baseFragment = (BaseFragment) component;
        baseFragment.setNavigationService(navigationService);
        // The child fragment manager makes loads through this controller place fragments nested
        // inside this fragment, not in the activity.
        fragmentsController.setFragmentManager(baseFragment.getChildFragmentManager());
        baseFragment.setFragmentsController(fragmentsController);
      }

      @Override public void onRelease(@NonNull Component component) {
        // After release, any controller method that touches the fragment manager fails until
        // onApply runs again.
        fragmentsController.setFragmentManager(null);
      }

      @Override public void onDestroy(@NonNull Component component) {
        fragmentsController.onDestroy();
      }
    }

    private static class ActivityConfiguration implements Configuration {
      private final NavigationService navigationService;
      private final FragmentsController fragmentsController;

      ActivityConfiguration(NavigationService navigationService) {
        this.navigationService = navigationService;
        this.fragmentsController = new FragmentsController();
      }

      @Override public void onApply(@NonNull Component component) {
        BaseActivity baseActivity = (BaseActivity) component;
        baseActivity.setNavigationService(navigationService);
        fragmentsController.setFragmentManager(baseActivity.getSupportFragmentManager());
        baseActivity.setFragmentsController(fragmentsController);
      }

      @Override public void onRelease(@NonNull Component component) {
        fragmentsController.setFragmentManager(null);
      }

      @Override public void onDestroy(@NonNull Component component) {
        fragmentsController.onDestroy();
      }
    }
  }
}
