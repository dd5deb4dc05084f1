package net.zenvevik.howtoweb;

import com.layer.sdk.LayerClient;
import com.layer.sdk.exceptions.LayerConversationException;
import com.layer.sdk.exceptions.LayerException;
import com.layer.sdk.listeners.LayerAuthenticationListener;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Message;
import com.layer.sdk.messaging.MessageOptions;
import com.layer.sdk.messaging.Metadata;
import com.layer.sdk.messaging.PushNotificationPayload;
import com.layer.sdk.query.Query;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.zenvevik.howtoweb.messaging.ChatService;

import start.AppHost;

import static org.junit.Assert.assertTrue;

/**
 * Another user's device in the chat tests: a second LayerClient of the Layer stand-in, signed in
 * with the ticket the backend would give that user, writing to and reading from Ana (user 1).
 */
final class LayerUser {

    private final AppHost host;
    private final String userId;
    private final String name;
    private final LayerClient client;

    private LayerUser(AppHost host, int userId, String name) {
        this.host = host;
        this.userId = String.valueOf(userId);
        this.name = name;
        client = LayerClient.newInstance(host.app(), "other-device", new LayerClient.Options());
        client.registerAuthenticationListener(new LayerAuthenticationListener() {
            @Override
            public void onAuthenticated(LayerClient layerClient, String id) {
            }

            @Override
            public void onDeauthenticated(LayerClient layerClient) {
            }

            @Override
            public void onAuthenticationChallenge(LayerClient layerClient, String nonce) {
                layerClient.answerAuthenticationChallenge("layer:" + LayerUser.this.userId + ":" + nonce);
            }

            @Override
            public void onAuthenticationError(LayerClient layerClient, LayerException e) {
            }
        });
        client.connect();
        assertTrue(host.waitUntil(client::isConnected, 5000));
    }

    static LayerUser signIn(AppHost host, int userId, String name) {
        LayerUser user = new LayerUser(host, userId, name);
        user.signIn();
        return user;
    }

    void signIn() {
        client.authenticate();
        assertTrue("user " + userId + " is not signed in to Layer", host.waitUntil(client::isAuthenticated, 5000));
    }

    void signOut() {
        client.deauthenticate();
    }

    /** The conversation with Ana; a new one gets both names as metadata, as the app gives it. */
    Conversation conversation() {
        try {
            Conversation conversation = client.newConversationWithUserIds("1");
            Metadata metadata = Metadata.newInstance();
            metadata.put("1", "Ana Ribeiro");
            metadata.put(userId, name);
            conversation.putMetadata(metadata, false);
            return conversation;
        } catch (LayerConversationException e) {
            return e.getConversation();
        }
    }

    /** Writes to Ana as this user's app does; with push, Ana's device gets a push for it. */
    Message send(String text, boolean push) {
        MessageOptions options = new MessageOptions();
        if (push) {
            options.defaultPushNotificationPayload(new PushNotificationPayload.Builder()
                    .text(name + ": " + text).build());
        }
        Message message = client.newMessage(options, Collections.singletonList(client.newMessagePart(text)));
        conversation().send(message);
        host.settle();
        return message;
    }

    /** The user the app's own Layer client (ChatService's) is signed in as, or null. */
    static String appUser(AppHost host) {
        ChatService chatService = App.get(host.app()).getInjector().instance(ChatService.class);
        try {
            Field field = ChatService.class.getDeclaredField("layerClient");
            field.setAccessible(true);
            return ((LayerClient) field.get(chatService)).isAuthenticated() ? chatService.getUsername() : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app's Layer client is signed in as the user (null: signed out). */
    static void awaitAppUser(AppHost host, String userId) {
        assertTrue("the app's Layer client is not signed in as " + userId + " but as " + appUser(host),
                host.waitUntil(() -> Objects.equals(appUser(host), userId), 15000));
    }

    /** Reads every message of this user's conversations, as this user's device does. */
    void readAll() {
        List<Conversation> conversations = client.executeQuery(Query.builder(Conversation.class).build(), Query.ResultType.OBJECTS);
        for (Conversation conversation : conversations) {
            for (Message message : client.getMessages(conversation)) {
                message.markAsRead();
            }
        }
        host.settle();
    }

    List<Message> messages() {
        return client.getMessages(conversation());
    }

    /** Waits until this user has Ana's message with the text, and returns it. */
    Message received(String text) {
        Message[] found = new Message[1];
        host.waitUntil(() -> {
            for (Message message : messages()) {
                if (message.getSender().getUserId().equals("1") && ChatService.getMessageText(message).trim().equals(text)) {
                    found[0] = message;
                    return true;
                }
            }
            return false;
        }, 5000);
        assertTrue("user " + userId + " did not receive '" + text + "'", found[0] != null);
        return found[0];
    }
}
