/*
 * Part of the working replacement of the Layer SDK written for this project; not a Layer class.
 * The one in-memory store that every LayerClient of the process shares: conversations, messages,
 * metadata and recipient status. A client sees the conversations its authenticated user takes part
 * in. Change events are posted to the main thread for every client whose user takes part. A sent
 * message is pushed as the broadcast the app's LayerPushReceiver reads (action com.layer.sdk.PUSH,
 * extras layer-conversation-id and text) to each recipient that is signed in on a client made with
 * useFirebaseCloudMessaging(true), the client that stands for this device.
 * LayerClient.applicationCreated with a new Application starts an empty store, as a new process
 * would (Robolectric keeps static state between tests that share a sandbox).
 */
package com.layer.sdk.messaging;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.changes.LayerChangeEvent;
import com.layer.sdk.exceptions.LayerConversationException;
import com.layer.sdk.exceptions.LayerException;
import com.layer.sdk.listeners.LayerChangeEventListener;
import com.layer.sdk.query.Predicate;
import com.layer.sdk.query.Query;
import com.layer.sdk.query.SortDescriptor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each LayerClient gets a Session from newSession, which holds its signed-in user id, its change
 * listeners and a cache that maps each ConversationData or MessageData to that client's own
 * Conversation or Message wrapper, so repeated lookups give back the same object until sign-out or
 * a change of user clears the cache. Recipient status goes from SENT to DELIVERED in signIn or
 * send, and to READ in markAsRead. Each change calls fire while the store lock is held; fire picks
 * insert or update by whether the session's cache already held the data, adds the data to that
 * cache, and posts deliver to the main looper. deliver builds the LayerChange list under the lock,
 * but drops it if the session's user changed in the meantime, then calls the listeners outside the
 * lock. applicationCreated keeps a store that get made before any Application existed, and
 * replaces the store only for a different Application.
 */
public final class Store {

    private static final String PUSH_ACTION = "com.layer.sdk.PUSH";
    private static final String PUSH_CONVERSATION_ID = "layer-conversation-id";
    private static final String PUSH_TEXT = "text";

    private static Store current;

    private Application application;
    private Handler handler;
    private final List<Session> sessions = new ArrayList<>();
    private final Map<String, Identity> identities = new HashMap<>();
    private final List<ConversationData> conversations = new ArrayList<>();

    private Store(Application application) {
        this.application = application;
    }

    public static synchronized void applicationCreated(Application application) {
        if (current != null && current.application == null) {
            current.application = application;
        } else if (current == null || current.application != application) {
            current = new Store(application);
        }
    }

    public static synchronized Store get() {
        if (current == null) {
            current = new Store(null);
        }
        return current;
    }

    /**
     * The state of one LayerClient in the store.
     */
    public static final class Session {
        final Store store;
        final boolean push;
        String userId;
        final List<LayerChangeEventListener> listeners = new CopyOnWriteArrayList<>();
        // this client's Conversation and Message objects, by their data
        final Map<Object, LayerObject> objects = new HashMap<>();

        Session(Store store, boolean push) {
            this.store = store;
            this.push = push;
        }
    }

    static final class ConversationData {
        final int order;
        final Uri id = Uri.parse("layer:///conversations/" + UUID.randomUUID());
        final Date createdAt = new Date();
        final Set<Identity> participants;
        final Metadata metadata = Metadata.newInstance();
        final List<MessageData> messages = new ArrayList<>();

        ConversationData(int order, Set<Identity> participants) {
            this.order = order;
            this.participants = participants;
        }
    }

    static final class MessageData {
        final List<MessagePart> parts;
        final String pushText;
        ConversationData conversation;
        Identity sender;
        Date sentAt;
        final Map<Identity, Message.RecipientStatus> status = new HashMap<>();

        MessageData(List<MessagePart> parts, String pushText) {
            this.parts = parts;
            this.pushText = pushText;
        }
    }

    // ---- called by LayerClient

    public synchronized Session newSession(boolean push) {
        final Session session = new Session(this, push);
        sessions.add(session);
        return session;
    }

    public synchronized String getUserId(Session session) {
        return session.userId;
    }

    public void registerEventListener(Session session, LayerChangeEventListener listener) {
        session.listeners.add(listener);
    }

    public void unregisterEventListener(Session session, LayerChangeEventListener listener) {
        session.listeners.remove(listener);
    }

    /**
     * Signs the session in; the messages waiting for the user are delivered to it now.
     */
    public synchronized void signIn(Session session, String userId) {
        if (!userId.equals(session.userId)) {
            session.objects.clear();
        }
        session.userId = userId;
        final Identity me = identity(userId);
        final List<Object> delivered = new ArrayList<>();
        for (ConversationData conversation : conversations) {
            for (MessageData message : conversation.messages) {
                if (message.status.get(me) == Message.RecipientStatus.SENT) {
                    message.status.put(me, Message.RecipientStatus.DELIVERED);
                    delivered.add(message);
                }
            }
        }
        fire(delivered);
    }

    /**
     * Returns false when the session was not signed in.
     */
    public synchronized boolean signOut(Session session) {
        if (session.userId == null) {
            return false;
        }
        session.userId = null;
        session.objects.clear();
        return true;
    }

    /**
     * The participants are the given users and the session's user. There is one conversation per
     * set of participants.
     */
    public synchronized Conversation newConversation(Session session, String... userIds) {
        final Set<Identity> participants = new LinkedHashSet<>();
        if (session.userId != null) {
            participants.add(identity(session.userId));
        }
        for (String userId : userIds) {
            participants.add(identity(userId));
        }
        for (ConversationData conversation : conversations) {
            if (conversation.participants.equals(participants)) {
                throw new LayerConversationException(LayerException.Type.DISTINCT_CONVERSATION_EXISTS,
                        conversation(session, conversation), "A distinct conversation with these participants exists");
            }
        }
        final ConversationData conversation = new ConversationData(conversations.size(),
                Collections.unmodifiableSet(participants));
        conversations.add(conversation);
        fire(Collections.singletonList(conversation));
        return conversation(session, conversation);
    }

    /**
     * The session user's conversations that match the predicate, in the descriptor's order (else
     * in order of creation).
     */
    public synchronized List<Conversation> query(Session session, Query<?> query) {
        final List<Conversation> result = new ArrayList<>();
        if (session.userId == null) {
            return result;
        }
        final Identity me = identity(session.userId);
        final Predicate predicate = query.getPredicate();
        final List<ConversationData> found = new ArrayList<>();
        for (ConversationData conversation : conversations) {
            if (conversation.participants.contains(me) && (predicate == null
                    || Objects.equals(value(conversation, predicate.getProperty(), me), predicate.getValue()))) {
                found.add(conversation);
            }
        }
        final SortDescriptor sortDescriptor = query.getSortDescriptor();
        if (sortDescriptor != null) {
            Comparator<ConversationData> comparator = (a, b) -> {
                final int compared = compare(value(a, sortDescriptor.getProperty(), me),
                        value(b, sortDescriptor.getProperty(), me));
                return compared != 0 ? compared : Integer.compare(a.order, b.order);
            };
            if (sortDescriptor.getOrder() == SortDescriptor.Order.DESCENDING) {
                comparator = comparator.reversed();
            }
            Collections.sort(found, comparator);
        }
        for (ConversationData conversation : found) {
            result.add(conversation(session, conversation));
        }
        return result;
    }

    /**
     * Oldest first.
     */
    public synchronized List<Message> getMessages(Session session, Conversation conversation) {
        final List<Message> result = new ArrayList<>();
        for (MessageData message : conversation.data.messages) {
            result.add(message(session, message));
        }
        return result;
    }

    public MessagePart newTextPart(String text) {
        return new MessagePart("text/plain", text.getBytes(StandardCharsets.UTF_8));
    }

    public Message newMessage(Session session, MessageOptions options, List<MessagePart> parts) {
        final PushNotificationPayload payload = options.pushNotificationPayload;
        return new Message(session, new MessageData(Collections.unmodifiableList(new ArrayList<>(parts)),
                payload != null ? payload.text : null));
    }

    public void post(Runnable runnable) {
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(runnable);
    }

    // ---- called by Conversation and Message

    synchronized void send(Session session, ConversationData conversation, Message message) {
        if (session.userId == null) {
            throw new IllegalStateException("LayerClient is not authenticated");
        }
        final MessageData data = message.data;
        final Identity sender = identity(session.userId);
        data.conversation = conversation;
        data.sender = sender;
        data.sentAt = new Date();
        for (Identity participant : conversation.participants) {
            if (participant != sender) {
                // a signed-in client of the participant receives it at once
                data.status.put(participant, isSignedIn(participant, false)
                        ? Message.RecipientStatus.DELIVERED : Message.RecipientStatus.SENT);
            }
        }
        conversation.messages.add(data);
        fire(Collections.singletonList(data));
        session.objects.put(data, message);

        if (application == null || data.pushText == null) {
            return;
        }
        for (Identity participant : conversation.participants) {
            if (participant != sender && isSignedIn(participant, true)) {
                final Intent intent = new Intent(PUSH_ACTION);
                intent.setPackage(application.getPackageName());
                intent.addCategory(application.getPackageName());
                intent.putExtra(PUSH_CONVERSATION_ID, conversation.id);
                intent.putExtra(PUSH_TEXT, data.pushText);
                application.sendBroadcast(intent);
            }
        }
    }

    synchronized void markAsRead(Session session, MessageData data) {
        if (session.userId == null) {
            return;
        }
        final Identity me = identity(session.userId);
        final Message.RecipientStatus status = data.status.get(me);
        // nothing for the sender, an unsent message or a message read already
        if (status == null || status == Message.RecipientStatus.READ) {
            return;
        }
        data.status.put(me, Message.RecipientStatus.READ);
        fire(Collections.singletonList(data));
    }

    synchronized Message.RecipientStatus getRecipientStatus(MessageData data, Identity identity) {
        return data.status.get(identity);
    }

    synchronized Conversation getConversation(Session session, MessageData data) {
        return data.conversation != null ? conversation(session, data.conversation) : null;
    }

    synchronized void putMetadata(ConversationData conversation, Metadata metadata, boolean merge) {
        if (!merge) {
            conversation.metadata.values.clear();
        }
        conversation.metadata.values.putAll(metadata.values);
        fire(Collections.singletonList(conversation));
    }

    synchronized Metadata getMetadata(ConversationData conversation) {
        final Metadata metadata = Metadata.newInstance();
        metadata.values.putAll(conversation.metadata.values);
        return metadata;
    }

    // ---- inside

    private Identity identity(String userId) {
        Identity identity = identities.get(userId);
        if (identity == null) {
            identity = new Identity(userId);
            identities.put(userId, identity);
        }
        return identity;
    }

    private boolean isSignedIn(Identity user, boolean push) {
        for (Session session : sessions) {
            if (user.getUserId().equals(session.userId) && (session.push || !push)) {
                return true;
            }
        }
        return false;
    }

    private Object value(ConversationData conversation, Conversation.Property property, Identity me) {
        switch (property) {
            case CREATED_AT:
                return conversation.createdAt;
            case HAS_UNREAD_MESSAGES:
                for (MessageData message : conversation.messages) {
                    if (message.sender != me && message.status.get(me) != Message.RecipientStatus.READ) {
                        return true;
                    }
                }
                return false;
            case LAST_MESSAGE_RECEIVED_AT:
                return conversation.messages.isEmpty() ? null
                        : conversation.messages.get(conversation.messages.size() - 1).sentAt;
        }
        return null;
    }

    /**
     * null sorts first.
     */
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private Conversation conversation(Session session, ConversationData data) {
        Conversation conversation = (Conversation) session.objects.get(data);
        if (conversation == null) {
            conversation = new Conversation(session, data);
            session.objects.put(data, conversation);
        }
        return conversation;
    }

    private Message message(Session session, MessageData data) {
        Message message = (Message) session.objects.get(data);
        if (message == null) {
            message = new Message(session, data);
            session.objects.put(data, message);
        }
        return message;
    }

    /**
     * Posts one change event with the changed conversations and messages to each signed-in client
     * whose user takes part in them: an insert for what the client has not seen yet, else an
     * update.
     */
    private void fire(List<?> changed) {
        for (final Session session : sessions) {
            if (session.userId == null) {
                continue;
            }
            final String userId = session.userId;
            final Identity me = identity(userId);
            final List<Object> seen = new ArrayList<>();
            final List<LayerChange.Type> types = new ArrayList<>();
            for (Object data : changed) {
                final ConversationData conversation = data instanceof MessageData
                        ? ((MessageData) data).conversation : (ConversationData) data;
                if (conversation.participants.contains(me)) {
                    seen.add(data);
                    types.add(session.objects.containsKey(data) ? LayerChange.Type.UPDATE : LayerChange.Type.INSERT);
                    // from now on the client knows it
                    if (data instanceof MessageData) {
                        message(session, (MessageData) data);
                    } else {
                        conversation(session, (ConversationData) data);
                    }
                }
            }
            if (!seen.isEmpty()) {
                post(() -> deliver(session, userId, seen, types));
            }
        }
    }

    private void deliver(Session session, String userId, List<Object> changed, List<LayerChange.Type> types) {
        final List<LayerChange> changes = new ArrayList<>();
        synchronized (this) {
            if (!userId.equals(session.userId)) {
                return;
            }
            for (int i = 0; i < changed.size(); i++) {
                final Object data = changed.get(i);
                changes.add(data instanceof MessageData
                        ? new LayerChange(types.get(i), LayerObject.Type.MESSAGE, message(session, (MessageData) data))
                        : new LayerChange(types.get(i), LayerObject.Type.CONVERSATION, conversation(session, (ConversationData) data)));
            }
        }
        final LayerChangeEvent event = new LayerChangeEvent(changes);
        for (LayerChangeEventListener listener : session.listeners) {
            listener.onChangeEvent(event);
        }
    }
}
