/*
 * Wraps a FragmentManager to replace fragments in containers, remove them, clear or pop the back
 * stack, and look them up. Back presses go first to the BaseFragment in the default container and
 * then to the back stack. setFragmentManager must be called before any other method that uses the
 * manager, or those methods throw.
 */
package net.zenvevik.app.navigation;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import net.zenvevik.app.BaseFragment;
import net.zenvevik.fuse.components.FragmentComponent;

public class FragmentsController {
  private FragmentManager fragmentManager;
  private int defaultContainerId;

  public void setFragmentManager(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public int getDefaultContainerId() {
    return defaultContainerId;
  }

  public void setDefaultContainerId(@IdRes int defaultContainerId) {
    this.defaultContainerId = defaultContainerId;
  }

  public FragmentComponent load(FragmentOptions options) {
    // Uses defaultContainerId, which stays 0 until setDefaultContainerId is called.
    return load(defaultContainerId, options);
  }

  public FragmentComponent load(@IdRes int containerId, FragmentOptions options) {
    FragmentComponent fragment = createFragment(options);

    final FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.setCustomAnimations(
        options.enterAnimation,
        options.exitAnimation,
        options.popEnterAnimation,
        options.popExitAnimation
    );
    // replace drops whatever fragment the container held. The back-stack entry, named by the tag,
    // lets a pop restore it.
    transaction.replace(containerId, fragment, options.tag);
    if (options.addToBackStack) {
      transaction.addToBackStack(options.tag);
    }
    // commit is asynchronous, so the returned fragment is not attached yet when this method
    // returns.
    transaction.commit();

    return fragment;
  }

  public void remove(FragmentComponent fragment) {
    final FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.remove(fragment);
    transaction.commit();
  }

  public void clearBackStack() {
    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. This version runs at once, while
    // enqueueClearBackStack only schedules the same pop.
    fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  public void enqueueClearBackStack() {
    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  public boolean handleBackPressed() {
    // Zero means no default container was set, so the nested fragment is skipped and only the back
    // stack is popped.
    if (defaultContainerId != 0) {
      final Fragment fragment = findFragmentById(defaultContainerId);
      if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
        return true;
      }
    }
    return popBackStack();
  }

  public boolean popBackStack() {
    // For example, with 3 entries the top one is popped and true is returned; with 0 entries false
    // is returned, so the caller falls back to its default handling.
    if (fragmentManager.getBackStackEntryCount() == 0) return false;
    int last = fragmentManager.getBackStackEntryCount() - 1;
    fragmentManager.getBackStackEntryAt(last);
    fragmentManager.popBackStackImmediate();
    return true;
  }

  @SuppressWarnings("unchecked")
  public <F extends Fragment> F findFragmentById(@IdRes int id) {
    return (F) fragmentManager.findFragmentById(id);
  }

  @SuppressWarnings("unchecked")
  public <F extends Fragment> F findFragmentByTag(String tag) {
    return (F) fragmentManager.findFragmentByTag(tag);
  }

  protected FragmentComponent createFragment(FragmentOptions options) {
    try {
      // The fragment class needs an accessible no-argument constructor; any failure is rethrown
      // unchecked.
      FragmentComponent fragment = options.fragmentClass.newInstance();
      fragment.setArguments(options.arguments);
      return fragment;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void onDestroy() {
  }
}
