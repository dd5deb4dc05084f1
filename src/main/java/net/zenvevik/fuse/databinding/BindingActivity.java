package net.zenvevik.fuse.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.ViewModelActivity;

/**
 * Base implementation of an Activity with DataBinding support; the activity twin of
 * {@link BindingFragment}.
 *
 * @param <T>  type of the ViewDataBinding of the layout from {@link #onSelectLayout()}
 * @param <VM> component {@link ComponentViewModel} type
 */
public abstract class BindingActivity<T extends ViewDataBinding, VM extends ComponentViewModel>
        extends ViewModelActivity<VM> implements NotifyPropertyChange {

    /**
     * Null until onCreate has set the content view.
     */
    protected T binding;

    /**
     * Holds listeners observing this activity, not the view model.
     */
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Callback for selecting the XML layout resource.
     *
     * @return layout resource id.
     */
    protected abstract int onSelectLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fuse sets the view model inside super.onCreate, so it is there for the binding.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, onSelectLayout());
        binding.setVariable(BR.host, this);
        binding.setVariable(BR.viewModel, viewModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyPropertyChanged(int propertyId) {
        propertyChangeRegistry.notifyChange(this, propertyId);
    }
}
