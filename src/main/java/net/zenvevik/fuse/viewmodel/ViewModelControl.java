package net.zenvevik.fuse.viewmodel;

/**
 * A component that receives its view model from the ViewModelProvider. The type argument is what
 * DefaultViewModelTypeResolver reads to find the view model class.
 */
public interface ViewModelControl<VM extends ViewModel> {
    /**
     * Called with null when the component's configuration is destroyed.
     */
    void setViewModel(VM viewModel);
}
