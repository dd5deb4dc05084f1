/*
 * Maps a view model control class to its view model class, or null.
 */
package net.zenvevik.fuse.viewmodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ViewModelMapping {
    @Nullable Class<? extends ViewModel> getViewModelType(@NonNull Class<? extends ViewModelControl> viewModelControl);
}
