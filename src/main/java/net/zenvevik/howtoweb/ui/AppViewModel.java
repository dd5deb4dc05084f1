package net.zenvevik.howtoweb.ui;

import net.zenvevik.fuse.databinding.BindingViewModel;

/**
 * Abstract, empty subclass of BindingViewModel that the app's view models, such as
 * MainActivityViewModel, extend.
 */
public abstract class AppViewModel extends BindingViewModel {

}
