package net.zenvevik.fuse.viewmodel;

/**
 * Marker for anything a {@link ViewModelRegistry} can create and hand to a {@link ViewModelControl}.
 */
public interface ViewModel {
}
