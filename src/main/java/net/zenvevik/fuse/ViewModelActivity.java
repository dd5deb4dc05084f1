package net.zenvevik.fuse;

import net.zenvevik.fuse.components.ActivityComponent;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;

/**
 * Activity that receives its view model from Fuse during {@link ActivityComponent#onCreate}.
 */
public abstract class ViewModelActivity<VM extends ViewModel> extends ActivityComponent implements ViewModelControl<VM> {
    /**
     * Set once super.onCreate has returned; null after the configuration is destroyed.
     */
    protected VM viewModel;

    @Override
    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
