package net.zenvevik.fuse.databinding;

import android.databinding.PropertyChangeRegistry;

import net.zenvevik.fuse.viewmodel.ViewModel;

/**
 * Plain observable view model, for list rows and other models created with new and outside any
 * component lifecycle.
 */
public abstract class ObservableViewModel implements ViewModel, NotifyPropertyChange {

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
        propertyChangeRegistry.notifyChange(this, propertyId);
    }
}
