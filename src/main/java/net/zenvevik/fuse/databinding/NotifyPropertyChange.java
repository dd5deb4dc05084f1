package net.zenvevik.fuse.databinding;

import android.databinding.Observable;

/**
 * An {@link Observable} that can fire a property change by its BR id.
 */
public interface NotifyPropertyChange extends Observable {
    void notifyPropertyChanged(int propertyId);
}
