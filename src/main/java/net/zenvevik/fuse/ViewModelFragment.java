package net.zenvevik.fuse;

import net.zenvevik.fuse.components.FragmentComponent;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;

/**
 * Fragment that receives its view model from Fuse during {@link FragmentComponent#onCreate}.
 */
public abstract class ViewModelFragment<VM extends ViewModel> extends FragmentComponent implements ViewModelControl<VM> {
    /**
     * Set once super.onCreate has returned; null after the configuration is destroyed.
     */
    protected VM viewModel;

    @Override
    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public VM getViewModel() {
        return viewModel;
    }
}
