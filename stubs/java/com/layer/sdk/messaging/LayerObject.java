/*
 * Working replacement of the Layer SDK's LayerObject, written for this project, with only the
 * members the app calls.
 */
package com.layer.sdk.messaging;

public interface LayerObject {

    enum Type {
        CONVERSATION,
        MESSAGE
    }
}
