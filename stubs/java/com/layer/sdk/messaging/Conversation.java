/*
 * Working replacement of the Layer SDK's Conversation, written for this project, with only the
 * members the app calls. Each LayerClient has its own Conversation objects over the data in the
 * shared Store.
 */
package com.layer.sdk.messaging;

import android.net.Uri;

import java.util.Set;

public class Conversation implements LayerObject {

    public enum Property {
        CREATED_AT,
        HAS_UNREAD_MESSAGES,
        LAST_MESSAGE_RECEIVED_AT
    }

    final Store.Session session;
    final Store.ConversationData data;

    Conversation(Store.Session session, Store.ConversationData data) {
        this.session = session;
        this.data = data;
    }

    public Uri getId() {
        return data.id;
    }

    public Set<Identity> getParticipants() {
        return data.participants;
    }

    public void send(Message message) {
        session.store.send(session, data, message);
    }

    public void syncAllHistoricMessages() {
        // Every message is in the shared store already.
    }

    public void putMetadata(Metadata metadata, boolean merge) {
        session.store.putMetadata(data, metadata, merge);
    }

    public Metadata getMetadata() {
        return session.store.getMetadata(data);
    }
}
