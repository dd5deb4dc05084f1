/*
 * Working replacement of the Layer SDK's LayerException, written for this project, with only the
 * members the app calls (plus the type this replacement gives a rejected identity token).
 */
package com.layer.sdk.exceptions;

public class LayerException extends RuntimeException {

    public enum Type {
        DISTINCT_CONVERSATION_EXISTS,
        INVALID_IDENTITY_TOKEN
    }

    private final Type type;

    public LayerException(Type type, String message) {
        super(message);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
