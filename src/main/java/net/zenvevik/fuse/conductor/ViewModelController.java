package net.zenvevik.fuse.conductor;

import android.os.Bundle;
import android.support.annotation.Nullable;

import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;

/**
 * Controller that receives its view model from Fuse before its first view is inflated.
 */
public abstract class ViewModelController<VM extends ViewModel> extends ControllerComponent implements ViewModelControl<VM> {
    protected VM viewModel;

    public ViewModelController(@Nullable Bundle args) {
        super(args);
    }

    @Override
    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
