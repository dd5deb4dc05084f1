/*
 * Working replacement of the Layer SDK's LayerChange, written for this project, with only the
 * members the app calls: one changed conversation or message, as the receiving client sees it.
 */
package com.layer.sdk.changes;

import com.layer.sdk.messaging.LayerObject;

public class LayerChange {

    private final LayerObject.Type objectType;
    private final LayerObject object;

    public LayerChange(LayerObject.Type objectType, LayerObject object) {
        this.objectType = objectType;
        this.object = object;
    }

    public LayerObject.Type getObjectType() {
        return objectType;
    }

    public LayerObject getObject() {
        return object;
    }
}
