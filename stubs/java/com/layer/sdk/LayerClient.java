/*
 * Working replacement of the Layer SDK's LayerClient, written for this project, with only the
 * members the app calls. All clients of the process share one store (messaging.Store), so a
 * second client authenticated as another user sees that user's conversations and can answer.
 * Connecting succeeds at once. The identity token that answers a challenge is the backend's layer
 * ticket, "layer:<userId>:<nonce>", with a nonce this client issued. Listeners are called on the
 * main thread.
 */
package com.layer.sdk;

import android.app.Application;
import android.content.Context;

import com.layer.sdk.exceptions.LayerException;
import com.layer.sdk.listeners.LayerAuthenticationListener;
import com.layer.sdk.listeners.LayerChangeEventListener;
import com.layer.sdk.listeners.LayerConnectionListener;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Message;
import com.layer.sdk.messaging.MessageOptions;
import com.layer.sdk.messaging.MessagePart;
import com.layer.sdk.messaging.Store;
import com.layer.sdk.query.Query;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class LayerClient {

    private static final String TICKET_PREFIX = "layer:";

    public static class Options {

        boolean firebaseCloudMessaging;

        /**
         * true: this client stands for the device, so pushes for its user are broadcast to the app.
         */
        public Options useFirebaseCloudMessaging(boolean useFirebaseCloudMessaging) {
            this.firebaseCloudMessaging = useFirebaseCloudMessaging;
            return this;
        }
    }

    private final Store store;
    private final Store.Session session;
    private final List<LayerConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<LayerAuthenticationListener> authenticationListeners = new CopyOnWriteArrayList<>();
    // nonces issued and not answered yet
    private final Set<String> nonces = new HashSet<>();
    private boolean connecting;
    private boolean connected;

    private LayerClient(Options options) {
        store = Store.get();
        session = store.newSession(options.firebaseCloudMessaging);
    }

    public static void applicationCreated(Application application) {
        Store.applicationCreated(application);
    }

    /**
     * Context and appId are ignored here, unlike Layer, whose client uses the app ID to reach that
     * Layer app's servers; this client only opens a new session on the shared store.
     */
    public static LayerClient newInstance(Context context, String appId, Options options) {
        return new LayerClient(options);
    }

    public void registerConnectionListener(LayerConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void registerAuthenticationListener(LayerAuthenticationListener listener) {
        authenticationListeners.add(listener);
    }

    public void registerEventListener(LayerChangeEventListener listener) {
        store.registerEventListener(session, listener);
    }

    public void unregisterEventListener(LayerChangeEventListener listener) {
        store.unregisterEventListener(session, listener);
    }

    public void connect() {
        synchronized (this) {
            if (connecting || connected) {
                return;
            }
            connecting = true;
        }
        store.post(() -> {
            synchronized (LayerClient.this) {
                connecting = false;
                connected = true;
            }
            for (LayerConnectionListener listener : connectionListeners) {
                listener.onConnectionConnected(LayerClient.this);
            }
        });
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /**
     * Raises onAuthenticationChallenge with a fresh nonce; does nothing while authenticated.
     */
    public void authenticate() {
        if (isAuthenticated()) {
            return;
        }
        final String nonce = UUID.randomUUID().toString();
        synchronized (this) {
            nonces.add(nonce);
        }
        store.post(() -> {
            for (LayerAuthenticationListener listener : authenticationListeners) {
                listener.onAuthenticationChallenge(LayerClient.this, nonce);
            }
        });
    }

    public void answerAuthenticationChallenge(String identityToken) {
        String userId = null;
        final int split = identityToken != null ? identityToken.lastIndexOf(':') : -1;
        if (split > TICKET_PREFIX.length() && identityToken.startsWith(TICKET_PREFIX)) {
            synchronized (this) {
                if (nonces.remove(identityToken.substring(split + 1))) {
                    userId = identityToken.substring(TICKET_PREFIX.length(), split);
                }
            }
        }
        if (userId == null) {
            final LayerException e = new LayerException(LayerException.Type.INVALID_IDENTITY_TOKEN,
                    "Invalid identity token: " + identityToken);
            store.post(() -> {
                for (LayerAuthenticationListener listener : authenticationListeners) {
                    listener.onAuthenticationError(LayerClient.this, e);
                }
            });
            return;
        }
        final String authenticatedUserId = userId;
        store.post(() -> {
            for (LayerAuthenticationListener listener : authenticationListeners) {
                listener.onAuthenticated(LayerClient.this, authenticatedUserId);
            }
        });
        store.signIn(session, authenticatedUserId);
    }

    public boolean isAuthenticated() {
        return store.getUserId(session) != null;
    }

    public void deauthenticate() {
        synchronized (this) {
            nonces.clear();
        }
        if (store.signOut(session)) {
            store.post(() -> {
                for (LayerAuthenticationListener listener : authenticationListeners) {
                    listener.onDeauthenticated(LayerClient.this);
                }
            });
        }
    }

    /**
     * Throws LayerConversationException of type DISTINCT_CONVERSATION_EXISTS, carrying the
     * conversation, when these participants have one already.
     */
    public Conversation newConversationWithUserIds(String... userIds) {
        return store.newConversation(session, userIds);
    }

    /**
     * The result type is ignored here, unlike Layer, where it picks between objects, identifiers
     * and a count; this client always returns Conversation objects, whatever class the query is
     * for.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> executeQuery(Query<T> query, Query.ResultType resultType) {
        return (List<T>) (List<?>) store.query(session, query);
    }

    public List<Message> getMessages(Conversation conversation) {
        return store.getMessages(session, conversation);
    }

    public MessagePart newMessagePart(String text) {
        return store.newTextPart(text);
    }

    public Message newMessage(MessageOptions options, List<MessagePart> parts) {
        return store.newMessage(session, options, parts);
    }
}
