/*
 * Working replacement of the Layer SDK's LayerChange, written for this project, with only the
 * members the app calls: one conversation or message, new to the receiving client or changed, as
 * that client sees it.
 */
package com.layer.sdk.changes;

import com.layer.sdk.messaging.LayerObject;

public class LayerChange {

    public enum Type {
        INSERT, UPDATE
    }

    private final Type changeType;
    private final LayerObject.Type objectType;
    private final LayerObject object;

    public LayerChange(Type changeType, LayerObject.Type objectType, LayerObject object) {
        this.changeType = changeType;
        this.objectType = objectType;
        this.object = object;
    }

    public Type getChangeType() {
        return changeType;
    }

    public LayerObject.Type getObjectType() {
        return objectType;
    }

    public LayerObject getObject() {
        return object;
    }
}
