package net.zenvevik.fuse.components;

import android.support.annotation.NonNull;

/**
 * Components that can manage children components.
 */
public interface ComponentParent extends Component {
    /**
     * The shown implementations forward the child up to the activity, which hands it to Fuse.
     */
    void setupComponent(@NonNull Component component);
}
