/*
 * Working replacement of the Layer SDK's LayerConversationException, written for this project,
 * with only the members the app calls.
 */
package com.layer.sdk.exceptions;

import com.layer.sdk.messaging.Conversation;

public class LayerConversationException extends LayerException {

    private final Conversation conversation;

    public LayerConversationException(Type type, Conversation conversation, String message) {
        super(type, message);
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
