/*
 * Working replacement of the Layer SDK's Message, written for this project, with only the members
 * the app calls. Each LayerClient has its own Message objects over the data in the shared Store;
 * markAsRead marks the message read for the user of that client.
 */
package com.layer.sdk.messaging;

import java.util.Date;
import java.util.List;

public class Message implements LayerObject {

    public enum RecipientStatus {
        PENDING,
        SENT,
        DELIVERED,
        READ
    }

    final Store.Session session;
    final Store.MessageData data;

    Message(Store.Session session, Store.MessageData data) {
        this.session = session;
        this.data = data;
    }

    public List<MessagePart> getMessageParts() {
        return data.parts;
    }

    /**
     * null until the message is sent.
     */
    public Identity getSender() {
        return data.sender;
    }

    public Conversation getConversation() {
        return session.store.getConversation(session, data);
    }

    public Date getSentAt() {
        return data.sentAt;
    }

    /**
     * The status of each participant other than the sender; null for the sender.
     */
    public RecipientStatus getRecipientStatus(Identity identity) {
        return session.store.getRecipientStatus(data, identity);
    }

    public void markAsRead() {
        session.store.markAsRead(session, data);
    }
}
