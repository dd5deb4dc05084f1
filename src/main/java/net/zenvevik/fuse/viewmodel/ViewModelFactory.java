/*
 * Creates a non-null view model instance for a requested view model class.
 */
package net.zenvevik.fuse.viewmodel;

import android.support.annotation.NonNull;

public interface ViewModelFactory {
    @NonNull
    ViewModel createViewModel(@NonNull Class<? extends ViewModel> viewModelClass);
}
