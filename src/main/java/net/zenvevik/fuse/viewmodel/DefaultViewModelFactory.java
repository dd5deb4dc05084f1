/*
 * Creates the given view model class by reflection and wraps any failure, such as an abstract
 * class or a missing accessible no-arg constructor, in a RuntimeException naming that class.
 */
package net.zenvevik.fuse.viewmodel;

import android.support.annotation.NonNull;

/**
 * Creates view models through their no-arg constructor.
 */
public class DefaultViewModelFactory implements ViewModelFactory {
    @NonNull
    @Override
    public ViewModel createViewModel(@NonNull Class<? extends ViewModel> viewModelClass) {
        try {
            return viewModelClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create view model " + viewModelClass.getName(), e);
        }
    }
}
