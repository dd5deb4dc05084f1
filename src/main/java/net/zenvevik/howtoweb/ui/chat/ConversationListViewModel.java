/*
 * Keeps one message center list of ConversationViewModel rows up to date. onCreate subscribes to
 * contact changes from MessageCenterService and to chat change events from ChatService, and
 * onDestroy drops both. onNewArguments reads the list type and does the first load. Each load
 * picks the contacts Observable for the type and builds one row per contact from its chat. It
 * collects the rows into a list, replaces conversations and notifies BR._all, so the bindings and
 * ConversationListFragment refresh.
 */
package net.zenvevik.howtoweb.ui.chat;

import android.content.Context;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.layer.sdk.changes.LayerChangeEvent;
import com.layer.sdk.listeners.LayerChangeEventListener;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Identity;
import com.layer.sdk.messaging.Message;

import java.util.List;

import javax.inject.Inject;

import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.messaging.ChatService;
import net.zenvevik.howtoweb.models.Contact;
import net.zenvevik.howtoweb.services.MessageCenterService;
import net.zenvevik.howtoweb.ui.AppViewModel;

import rx.Observable;

/**
 * One message center list. ARG_LIST_TYPE picks the contacts: 0 the ones the user wants to meet,
 * 1 the active conversations, 2 the ones who want to meet the user. The list is rebuilt whenever
 * the contacts or the chats change.
 */
public class ConversationListViewModel extends AppViewModel implements MessageCenterService.OnContactsChangedListener,
        LayerChangeEventListener {

    private final MessageCenterService messageCenterService;
    private final ChatService chatService;

    /**
     * Any value other than 1 or 2 falls into the default branch, like 0. It stays 0 until
     * onNewArguments sets it, so a change event that arrives earlier loads list 0.
     */
    private int listType;
    private List<ConversationViewModel> conversations;
    /**
     * False until the first load completes, and true from then on, even while later reloads run.
     */
    private boolean loaded;

    @Inject
    public ConversationListViewModel(MessageCenterService messageCenterService, ChatService chatService) {
        this.messageCenterService = messageCenterService;
        this.chatService = chatService;
    }

    @Override
    public void onCreate(@NonNull Context context) {
        super.onCreate(context);
        messageCenterService.addContactChangedListener(this);
        chatService.registerEventListener(this);
    }

    @Override
    public void onDestroy() {
        messageCenterService.removeContactChangedListener(this);
        chatService.unregisterEventListener(this);
        super.onDestroy();
    }

    @Override
    public void onNewArguments(Bundle arguments) {
        super.onNewArguments(arguments);
        listType = arguments.getInt("ARG_LIST_TYPE");
        loadConversations();
    }

    @Override
    public void onContactsChanged() {
        loadConversations();
    }

    @Override
    public void onChangeEvent(LayerChangeEvent layerChangeEvent) {
        // New messages and read receipts change the rows' texts and unread flags.
        loadConversations();
    }

    private void loadConversations() {
        Observable<Contact> contacts;
        switch (listType) {
            case 1:
                contacts = messageCenterService.getActiveContacts();
                break;
            case 2:
                contacts = messageCenterService.getInvitationContacts();
                break;
            default:
                contacts = messageCenterService.getInvitedContacts();
                break;
        }

        // toList emits once, after the source completes, so conversations is replaced as a whole.
        // An error is only logged, and the previous list stays.
        contacts.map(this::createConversationViewModel)
                .toList()
                .subscribe(items -> {
                    conversations = items;
                    loaded = true;
                    notifyPropertyChanged(BR._all);
                }, Logger::e);
    }

    /**
     * The chat with a contact is found by the contact id as Layer user id. It is unread while an
     * incoming message is not read by this user.
     */
    private ConversationViewModel createConversationViewModel(Contact contact) {
        Conversation conversation = chatService.getConversation(String.valueOf(contact.getId()));
        // A contact with no chat, or with a chat that has no messages, gets a row without a last
        // message that is never unread.
        List<Message> messages = conversation != null ? chatService.getMessages(conversation) : null;
        if (Lists.isNullOrEmpty(messages)) {
            return new ConversationViewModel(contact, null, false, getApplicationContext());
        }

        Identity me = null;
        // Finds this user's own Identity by matching each participant's user id to the chat
        // username. getRecipientStatus needs that identity.
        for (Identity participant : conversation.getParticipants()) {
            if (participant.getUserId().equals(chatService.getUsername())) {
                me = participant;
            }
        }
        boolean unread = false;
        for (Message message : messages) {
            // Any incoming message that this user has not read marks the whole row unread; the
            // user's own messages are skipped.
            if (!chatService.isMyMessage(message) && message.getRecipientStatus(me) != Message.RecipientStatus.READ) {
                unread = true;
            }
        }
        // The row shows the last element of the messages list as its last message.
        return new ConversationViewModel(contact, messages.get(messages.size() - 1), unread, getApplicationContext());
    }

    @Bindable
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Null until the first load succeeds. ConversationListFragment skips its unread check while it
     * is null.
     */
    @Bindable
    public List<ConversationViewModel> getConversations() {
        return conversations;
    }
}
