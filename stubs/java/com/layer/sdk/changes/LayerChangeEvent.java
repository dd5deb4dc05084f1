/*
 * Working replacement of the Layer SDK's LayerChangeEvent, written for this project, with only the
 * members the app calls.
 */
package com.layer.sdk.changes;

import java.util.List;

public class LayerChangeEvent {

    private final List<LayerChange> changes;

    public LayerChangeEvent(List<LayerChange> changes) {
        this.changes = changes;
    }

    public List<LayerChange> getChanges() {
        return changes;
    }
}
