package net.zenvevik.fuse.components;

import android.support.annotation.NonNull;

/**
 * A component configuration applies some setup work to a component.
 * <p>
 * {@link #onApply(Component)} sets the component up, {@link #onRelease(Component)} cleans it up
 * and {@link #onDestroy(Component)} is called when the component is destroyed for good.
 */
public interface Configuration {
    /**
     * Can run again for the same restoration id after each recreation. Each onApply is paired with
     * onRelease, and onDestroy runs once at the end.
     */
    void onApply(@NonNull Component component);

    void onRelease(@NonNull Component component);

    void onDestroy(@NonNull Component component);

    /**
     * Adapter for easily implementing a custom configuration
     */
    class Adapter implements Configuration {
        @Override
        public void onApply(@NonNull Component component) {
        }

        @Override
        public void onRelease(@NonNull Component component) {
        }

        @Override
        public void onDestroy(@NonNull Component component) {
        }
    }
}
