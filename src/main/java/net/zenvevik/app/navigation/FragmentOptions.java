/*
 * Fluent settings for one fragment load. FragmentsController.load reads the package-private fields
 * directly. The tag defaults to the fragment class's full name and serves as both the transaction
 * tag and the back-stack entry name. Loads go onto the back stack unless told otherwise, and all
 * four animation ids default to 0.
 */
package net.zenvevik.app.navigation;

import android.os.Bundle;

import net.zenvevik.fuse.components.FragmentComponent;

public class FragmentOptions {
  String tag;
  Bundle arguments;
  boolean addToBackStack = true;
  int enterAnimation;
  int exitAnimation;
  int popEnterAnimation;
  int popExitAnimation;
  Class<? extends FragmentComponent> fragmentClass;

  public static FragmentOptions with(Class<? extends FragmentComponent> fragmentClass) {
    return new FragmentOptions(fragmentClass);
  }

  public FragmentOptions(Class<? extends FragmentComponent> fragmentClass) {
    this.fragmentClass = fragmentClass;

    // Any later call to tag(...) replaces this default. Two loads of the same class therefore
    // share a tag unless one is given explicitly.
    tag(fragmentClass.getName());
  }

  public FragmentOptions tag(String tag) {
    this.tag = tag;
    return this;
  }

  public FragmentOptions arguments(Bundle arguments) {
    this.arguments = arguments;
    return this;
  }

  public FragmentOptions addToBackStack(boolean addToBackStack) {
    this.addToBackStack = addToBackStack;
    return this;
  }

  /**
   * The arguments follow the order setCustomAnimations expects: enter, exit, then the pop enter
   * and pop exit used when the back stack is popped.
   */
  public FragmentOptions animation(int enter, int exit, int popEnter, int popExit) {
    this.enterAnimation = enter;
    this.exitAnimation = exit;
    this.popEnterAnimation = popEnter;
    this.popExitAnimation = popExit;
    return this;
  }
}
