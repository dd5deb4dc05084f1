/*
 * Wraps a Layer messaging client as an injected singleton: it connects at construction, follows
 * the account stream and logs the matching Layer user in or out. Login state passes through three
 * steps: login stores the user id, the connection callback authenticates, and the authentication
 * challenge is answered with a token fetched from MessageCenterService using the nonce. Above that
 * it queries and creates conversations, builds text messages with a push payload, and derives
 * display text and a combined delivery status for messages. username and senderName are shared
 * across these paths and set only from the account stream or login.
 */
package net.zenvevik.howtoweb.messaging;

import android.app.Application;
import android.net.Uri;

import com.layer.sdk.LayerClient;
import com.layer.sdk.exceptions.LayerConversationException;
import com.layer.sdk.exceptions.LayerException;
import com.layer.sdk.listeners.LayerAuthenticationListener;
import com.layer.sdk.listeners.LayerChangeEventListener;
import com.layer.sdk.listeners.LayerConnectionListener;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Identity;
import com.layer.sdk.messaging.Message;
import com.layer.sdk.messaging.MessageOptions;
import com.layer.sdk.messaging.MessagePart;
import com.layer.sdk.messaging.Metadata;
import com.layer.sdk.messaging.PushNotificationPayload;
import com.layer.sdk.query.Predicate;
import com.layer.sdk.query.Query;
import com.layer.sdk.query.SortDescriptor;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.AccountWrapper;
import net.zenvevik.howtoweb.models.LayerToken;
import net.zenvevik.howtoweb.services.MessageCenterService;
import net.zenvevik.howtoweb.services.Storage;
import net.zenvevik.howtoweb.services.UserService;

import rx.functions.Action1;

@Singleton
public class ChatService implements LayerConnectionListener, LayerAuthenticationListener {

    private static final String APP_ID = "layer:///apps/staging/YOUR_LAYER_APP_ID";
    /**
     * Storage key under which the last logged-in user id survives app restarts.
     */
    private static final String KEY_USERNAME = "layer_user_name";

    private final Application application;
    private final MessageCenterService messageCenterService;
    private final LayerClient layerClient;
    /**
     * Layer user id of the current account, which is the account id as a string; an empty string
     * until one is stored or passed to login.
     */
    private String username;
    /**
     * Display name from the account profile; null until the account stream emits a logged-in
     * account.
     */
    private String senderName;
    private final Storage storage;
    private final UserService userService;

    @Inject
    public ChatService(final Application application,
                       final MessageCenterService messageCenterService,
                       final Storage storage, final UserService userService) {
        this.application = application;
        this.storage = storage;
        this.messageCenterService = messageCenterService;
        this.userService = userService;

        // Restoring the stored id lets onConnectionConnected authenticate on start, before the
        // account stream delivers anything.
        username = storage.getString(KEY_USERNAME, "");

        final LayerClient.Options options = new LayerClient.Options();
        options.useFirebaseCloudMessaging(true);
        layerClient = LayerClient.newInstance(application, APP_ID, options);

        // Listeners are registered before connect, so the first connection and authentication
        // callbacks reach this object.
        layerClient.registerConnectionListener(this);
        layerClient.registerAuthenticationListener(this);

        layerClient.connect();

        // Each emission either logs the Layer user out or logs in the account's id; senderName is
        // set before login so messages sent after authentication carry the name.
        userService.getAccount().subscribe(new Action1<AccountWrapper>() {
            @Override
            public void call(AccountWrapper accountWrapper) {
                // state 1 means a logged in account
                if (accountWrapper.getAccount() == null ||
                        accountWrapper.getState() != 1) {
                    layerClient.deauthenticate();
                } else {
                    senderName = accountWrapper.getAccount().getProfile().getDisplayName();
                    login(String.valueOf(accountWrapper.getAccount().getId()));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Notifier.alert(application, application.getResources().getString(R.string.error_generic));
            }
        });
    }

    public String getUsername() {
        return username;
    }

    public String getSenderName() {
        return senderName;
    }

    /**
     * Concatenates every text/plain part decoded as UTF-8, each followed by a newline, so parts
     * "hi" and "there" give "hi\nthere\n"; other MIME types are skipped, and a message with no
     * text parts gives "".
     */
    public static String getMessageText(Message message) {
        String messageText = "";
        List<MessagePart> parts = message.getMessageParts();

        for (int i = 0; i < message.getMessageParts().size(); i++) {
            if (parts.get(i).getMimeType().equalsIgnoreCase("text/plain")) {
                try {
                    messageText += new String(parts.get(i).getData(), "UTF-8") + "\n";
                } catch (UnsupportedEncodingException e) {
                    Logger.e(e);
                }
            }
        }
        return messageText;
    }

    /**
     * Returns PENDING when the sender is not yet known, null for messages not sent by the current
     * user, and otherwise the highest status any other participant has reached. The result does
     * not depend on participant order: READ if anyone read it, else DELIVERED if anyone received
     * it, else SENT.
     */
    public static Message.RecipientStatus getMessageStatus(Message message, boolean myMessage) {
        Message.RecipientStatus messageStatus;
        if (message == null ||
                message.getSender() == null ||
                message.getSender().getUserId() == null) {
            messageStatus = Message.RecipientStatus.PENDING;
        } else if (!myMessage) {
            messageStatus = null;
        } else {
            messageStatus = Message.RecipientStatus.SENT;
            Set<Identity> participants = message.getConversation().getParticipants();
            if (!Lists.isNullOrEmpty(participants)) {
                for (Identity participant : participants) {
                    // The sender's own status says nothing of the recipients.
                    if (message.getSender().getUserId().equals(participant.getUserId())) {
                        continue;
                    }
                    if (messageStatus == Message.RecipientStatus.SENT) {
                        if (message.getRecipientStatus(participant) == Message.RecipientStatus.DELIVERED) {
                            messageStatus = Message.RecipientStatus.DELIVERED;
                        }
                        if (message.getRecipientStatus(participant) == Message.RecipientStatus.READ) {
                            messageStatus = Message.RecipientStatus.READ;
                            // Nothing ranks above READ, so the remaining participants need not be
                            // checked.
                            break;
                        }
                    } else if (messageStatus == Message.RecipientStatus.DELIVERED) {
                        if (message.getRecipientStatus(participant) == Message.RecipientStatus.READ) {
                            messageStatus = Message.RecipientStatus.READ;
                            break;
                        }
                    }
                }
            }

        }
        return messageStatus;
    }

    public void login(final String username) {
        // Deauthenticates only on a switch to a different user while authenticated; logging in
        // again as the same user keeps the session.
        if (!username.equals(this.username) && layerClient.isAuthenticated()) {
            layerClient.deauthenticate();
        }

        this.username = username;
        storage.putString(KEY_USERNAME, username);

        if (layerClient.isConnected()) {
            // When not yet connected, authentication happens later in onConnectionConnected, which
            // reads the username stored just above.
            layerClient.authenticate();
        } else {
            layerClient.connect();
        }
    }

    public boolean isMyMessage(final Message message){
        return message.getSender().getUserId().equals(username);
    }

    /**
     * Scans conversations newest-created first and returns the first one that has the given user
     * id among its participants; returns null when none matches or there are no conversations.
     */
    public Conversation getConversation(final String conversationUser) {
        final List<Conversation> results = getConversationList();

        if (results != null && results.size() > 0) {
            for (final Conversation c : results) {
                for (final Identity p : c.getParticipants()) {
                    if (p.getUserId().equals(conversationUser)) {
                        return c;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Matches by Layer conversation URI; returns null when nothing matches, including a null id.
     */
    public Conversation getConversation(final Uri conversationId) {
        final List<Conversation> results = getConversationList();

        if (results != null && results.size() > 0) {
            for (final Conversation c : results) {
                if (c.getId().equals(conversationId))
                    return c;
            }
        }

        return null;
    }

    public Conversation createConversation(final String conversationUser, final String receiverName) {
        Conversation conversation;
        try {
            conversation = layerClient.newConversationWithUserIds(username, conversationUser);
            Metadata metadata = Metadata.newInstance();
            // Metadata maps each user id to a display name, so either side can show the other's
            // name.
            metadata.put(conversationUser, receiverName);
            metadata.put(getUsername(), getSenderName());
            conversation.putMetadata(metadata, false);
        } catch (LayerConversationException exception) {
            // A distinct conversation between these users already exists, so the SDK's existing
            // instance is returned instead of failing; any other conversation error propagates.
            if (exception.getType() == LayerException.Type.DISTINCT_CONVERSATION_EXISTS) {
                conversation = exception.getConversation();
            } else {
                throw exception;
            }
        }
        return conversation;
    }

    public List<Conversation> getConversationList(){
        final Query query = Query.builder(Conversation.class)
                .sortDescriptor(new SortDescriptor(Conversation.Property.CREATED_AT, SortDescriptor.Order.DESCENDING))
                .build();
        List<Conversation> results = layerClient.executeQuery(query, Query.ResultType.OBJECTS);

        // An empty result becomes null, so callers test for null rather than size.
        results = results != null && results.size() > 0 ? results : null;
        return results;
    }

    /**
     * Counts conversations flagged as having unread messages; returns 0 when the query gives null
     * or an empty list.
     */
    public int getUnreadConversationsNumber() {
        int numberOfConversations = 0;

        final Query query = Query.builder(Conversation.class)
                .predicate(new Predicate(Conversation.Property.HAS_UNREAD_MESSAGES, Predicate.Operator.EQUAL_TO, true))
                .sortDescriptor(new SortDescriptor(Conversation.Property.LAST_MESSAGE_RECEIVED_AT, SortDescriptor.Order.DESCENDING))
                .build();
        List<Conversation> results = layerClient.executeQuery(query, Query.ResultType.OBJECTS);

        if (results != null && results.size() > 0) {
            numberOfConversations = results.size();
        }
        return numberOfConversations;
    }

    public List<Message> getMessages(Conversation conversation) {
        return layerClient.getMessages(conversation);
    }

    public void sendIntroMessage(final String username, final String message, final String receiverName) {
        final Conversation conversation = getConversation(username);
        // Reuses the newest conversation containing that user and creates one only when none
        // exists.
        final Conversation finalConversation = conversation != null ? conversation : createConversation(username, receiverName);
        sendMessage(finalConversation, message);
    }

    public void sendMessage(Conversation conversation, String message) {
        final MessagePart messagePart = layerClient.newMessagePart(message);
        final MessageOptions options = new MessageOptions();
        // The push text is the sender's name, a colon and the body: sender "Host" and body "hi"
        // give "Host: hi".
        final PushNotificationPayload payload = new PushNotificationPayload.Builder()
                .text(senderName + ": " + message)
                .build();
        options.defaultPushNotificationPayload(payload);
        final Message msg = layerClient.newMessage(
                options,
                Collections.singletonList(messagePart)
        );

        // With a null conversation the message is built but never sent.
        if (conversation != null)
            conversation.send(msg);
    }

    // ---- LayerConnectionListener
    // -------------------------------------------------------------------------------------
    @Override
    public void onConnectionConnected(final LayerClient layerClient) {
        // With no known user there is nothing to authenticate as; login calls authenticate itself
        // once an id arrives.
        if(!username.isEmpty()) {
            layerClient.authenticate();
        }
    }

    @Override
    public void onConnectionDisconnected(final LayerClient layerClient) {
    }

    @Override
    public void onConnectionError(final LayerClient layerClient, final LayerException e) {

    }
    // ---- LayerAuthenticationListener
    // -------------------------------------------------------------------------------------

    @Override
    public void onAuthenticated(final LayerClient layerClient, final String userId) {

    }

    @Override
    public void onDeauthenticated(final LayerClient layerClient) {

    }

    @Override
    public void onAuthenticationChallenge(final LayerClient layerClient, final String nonce) {
        // The nonce goes to the backend, which returns a signed ticket; answering with that ticket
        // completes authentication, and a failure only shows a toast.
        messageCenterService.getLayerToken(nonce)
                .subscribe(new Action1<LayerToken>() {
                    @Override
                    public void call(final LayerToken resp) {
                        layerClient.answerAuthenticationChallenge(resp.getLayerTicket());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        handleError(throwable);
                    }
                });
    }

    @Override
    public void onAuthenticationError(LayerClient layerClient, LayerException e) {
        Logger.e(e);
        // Logs the error and shows its message; no retry happens here.
        Notifier.toast(application, e.getMessage());
    }


    final void handleError(final Throwable throwable){
        Logger.e(throwable.getMessage());
        // Logs only the throwable's message and shows a fixed toast.
        Notifier.toast(application, "Cannot connect to the message center.");
    }

    public void registerEventListener(LayerChangeEventListener eventListener) {
        layerClient.registerEventListener(eventListener);
    }

    public void unregisterEventListener(LayerChangeEventListener eventListener) {
        layerClient.unregisterEventListener(eventListener);
    }


}
