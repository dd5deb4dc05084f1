/*
 * View model whose bindable properties notify observers through its own PropertyChangeRegistry.
 * Subclasses call notifyPropertyChanged with a BR id, and every registered callback receives that
 * id.
 */
package net.zenvevik.fuse.databinding;

import android.databinding.PropertyChangeRegistry;

import net.zenvevik.fuse.ComponentViewModel;

/**
 * {@link ComponentViewModel} that bindings can observe.
 */
public abstract class BindingViewModel extends ComponentViewModel implements NotifyPropertyChange {

    /**
     * Each instance has its own registry, so callbacks added to one view model never hear
     * another's changes.
     */
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * {@inheritDoc}
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyPropertyChanged(int propertyId) {
        // Listeners receive this view model as the sender.
        propertyChangeRegistry.notifyChange(this, propertyId);
    }
}
