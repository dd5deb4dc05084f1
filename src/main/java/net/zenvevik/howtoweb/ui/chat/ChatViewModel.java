/*
 * Loads a contact by the id in its arguments, resolves the contact's domain and interest names,
 * finds or creates the chat conversation keyed on the id, and wraps its messages in
 * MessageViewModels for the list. Contact-list changes and chat change events both lead to
 * reloads, and every message reload ends with notifyPropertyChanged(BR._all), which the fragment
 * uses to refresh. Listeners are registered in onCreate and removed in onDestroy. The bindable
 * state (send allowed, waiting reply and so on) is derived from the contact's connection status
 * text, compared without regard to case.
 */
package net.zenvevik.howtoweb.ui.chat;

import android.content.Context;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.layer.sdk.changes.LayerChangeEvent;
import com.layer.sdk.listeners.LayerChangeEventListener;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Message;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.messaging.ChatService;
import net.zenvevik.howtoweb.models.Contact;
import net.zenvevik.howtoweb.models.ContactAction;
import net.zenvevik.howtoweb.models.Domain;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.services.MessageCenterService;
import net.zenvevik.howtoweb.ui.AppViewModel;
import net.zenvevik.ping.Ping;

import rx.Subscription;

public class ChatViewModel extends AppViewModel implements LayerChangeEventListener, MessageCenterService.OnContactsChangedListener {
    private static final String TAG = "MREADY_CHAT";

    private final ChatService chatService;
    private final MessageCenterService messageCenterService;
    private final ConferenceService conferenceService;
    private final List<String> contactInterests = new ArrayList<>();
    private final List<String> contactDomains = new ArrayList<>();
    private Subscription contactSubscription;
    private Contact contact;
    private int contactId;
    /**
     * The contact id as text, used as the key to find and create the conversation.
     */
    private String contactUsername;
    private List<MessageViewModel> messages;
    private Conversation conversation;
    /**
     * Starts true and is cleared by the first reloadMessages, whether or not a conversation
     * exists.
     */
    private boolean syncing = true;
    private boolean writeAllowed = false;

    /**
     * Counts lookups that were retried after the contact was missing; the check in reloadContact
     * allows one.
     */
    private int retryCount = 0;

    @Inject
    public ChatViewModel(ChatService chatService, MessageCenterService messageCenterService, ConferenceService conferenceService) {
        this.chatService = chatService;
        this.messageCenterService = messageCenterService;
        this.conferenceService = conferenceService;
    }

    @Override
    public void onCreate(@NonNull Context context) {
        super.onCreate(context);

        messageCenterService.addContactChangedListener(this);
        chatService.registerEventListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (contactSubscription != null)
            contactSubscription.unsubscribe();
        messageCenterService.removeContactChangedListener(this);
        chatService.unregisterEventListener(this);

    }

    @Override
    public void onContactsChanged() {
        reloadContact();
    }

    private void loadConversation() {
        // Looks the conversation up only once; later reloads keep the same object.
        if (conversation == null) {
            conversation = chatService.getConversation(contactUsername);
            if (conversation != null) {
                conversation.syncAllHistoricMessages();
            }
        }
    }

    private void createConversation() {
        conversation = chatService.createConversation(contactUsername, contact.getProfile().getDisplayName());
    }

    private void reloadMessages() {
        // With status "None" nothing is built, so messages keep their previous value, which is
        // null on the first load.
        if (isConversationStarted()) {
            if (conversation == null) {
                createConversation();
            }
            List<Message> conversationMessages = chatService.getMessages(conversation);
            messages = new ArrayList<>();
            for (int i = 0; i < conversationMessages.size(); i++) {
                Message message = conversationMessages.get(i);
                // A message closes a block when it is the last one or the next has another sender;
                // senders A, A, B give false, true, true.
                boolean lastInBlock = i == conversationMessages.size() - 1 || !conversationMessages.get(i + 1).getSender().getUserId().equals(message.getSender().getUserId());
                MessageViewModel messageViewModel = new MessageViewModel(message, chatService.isMyMessage(message), lastInBlock, contact, getApplicationContext());
                messages.add(messageViewModel);
            }

            // While the request is still pending, any message from the other side means they
            // replied, so the contact is set to Connected locally and marked active.
            if (isWaitingReply()) {
                for (MessageViewModel msg : messages) {
                    if (!msg.isMyMessage()) {
                        contact.getConnectionDetails().setStatus("Connected");
                        messageCenterService.markContactActive(contact);
                    }
                }
            }
        }

        if (this.syncing) {
            setSyncing(false);
        }

        // BR._all tells observers that every property changed, which makes the fragment update its
        // title and list.
        notifyPropertyChanged(BR._all);
    }


    @Override
    public void onNewArguments(Bundle args) {
        super.onNewArguments(args);
        contactId = args.getInt("ARG_CONTACT_ID");
        reloadContact();
    }

    private void reloadContact() {
        contactSubscription = messageCenterService.getContact(contactId)
                .subscribe(loadedContact -> {
                            if (loadedContact == null) {
                                // On the first miss, contacts are reloaded and the lookup runs
                                // again; a second miss only shows a toast and logs.
                                if (retryCount < 1) {
                                    Ping.i("Contact not found, retrying");
                                    retryCount++;
                                    messageCenterService.reloadContacts();
                                    reloadContact();
                                } else {
                                    Notifier.toast(getApplicationContext(), "Unable to load conversation, please try again later.");
                                    Ping.e("Contact not found, after retry");
                                }
                            } else {
                                // The conversation is looked up before reloadMessages so that an
                                // existing one is reused instead of a new one being created.
                                this.contact = loadedContact;
                                this.contactUsername = String.valueOf(loadedContact.getId());
                                loadDomains();
                                loadConversation();
                                reloadMessages();
                            }
                        }
                        , throwable -> {
                            Logger.e(throwable);
                        });
    }

    public void loadDomains() {
        conferenceService.getDomains()
                .toList()
                .subscribe(domains -> {
                    // Cleared inside the subscriber so that repeated loads replace the names
                    // instead of adding to them.
                    contactDomains.clear();
                    contactInterests.clear();
                    setupDomains(domains);
                }, throwable -> Logger.e(throwable));
    }

    private void setupDomains(List<Domain> conferenceDomains) {
        // Each profile id is matched against every domain, so profile domains [2, 5] add the names
        // of domains 2 and 5 in that order.
        for (Integer id : contact.getProfile().getDomains()) {
            for (Domain appDomain : conferenceDomains) {
                if (appDomain.getId() == id)
                    contactDomains.add(appDomain.getDomainName());
            }
        }
        for (Integer id : contact.getProfile().getInterests()) {
            for (Domain appDomain : conferenceDomains) {
                if (appDomain.getId() == id)
                    contactInterests.add(appDomain.getInterestName());
            }
        }
    }


    public void sendMessage(String messageText) {

        // Replying to a received request goes through the Accept action first; the chat message is
        // sent only after activation returns no error, else the user is told it failed.
        if (contact.getConnectionDetails().getStatus().equalsIgnoreCase("RequestReceived")) {
            setSyncing(true);

            messageCenterService.activateContact(contact.getId(), new ContactAction(messageText, "Accept"))
                    .subscribe(errorWrapper -> {
                        if (errorWrapper == null) {
                            //send first message
                            Ping.event("Meet", "Sent Reply");
                            createConversation();
                            chatService.sendMessage(conversation, messageText);
                            setSyncing(false);
                            notifyPropertyChanged(BR._all);
                        } else {
                            setSyncing(false);
                            Notifier.toast(getApplicationContext(), getApplicationContext().getString(R.string.error_generic_alert));
                        }
                    }, throwable -> {
                        Logger.e(throwable);
                        setSyncing(false);
                        Notifier.toast(getApplicationContext(), getApplicationContext().getString(R.string.error_generic_alert));
                    });
        } else {
            // Any other status sends straight to the current conversation without going through
            // the contact service.
            chatService.sendMessage(conversation, messageText);
        }
    }


    /**
     * Public View properties for binding
     */
    @Bindable
    public boolean isSyncing() {
        return syncing;
    }

    /**
     * Notifies only the syncing property, so views bound to other properties are not refreshed.
     */
    private void setSyncing(boolean syncing) {
        this.syncing = syncing;
        notifyPropertyChanged(BR.syncing);
    }

    @Bindable
    public List<MessageViewModel> getMessages() {
        return messages;
    }

    @Bindable
    public Contact getContact() {
        return contact;
    }

    @Bindable
    public List<String> getContactInterests() {
        return contactInterests;
    }

    @Bindable
    public List<String> getContactDomains() {
        return contactDomains;
    }

    @Bindable
    public boolean isLoaded() {
        return contact != null;
    }

    @Bindable
    public boolean isConversationStarted() {
        // Any status other than "None" counts as started.
        return isLoaded() && !contact.getConnectionDetails().getStatus().equalsIgnoreCase("None");
    }

    @Bindable
    public boolean isSendIntroAllowed() {
        return isLoaded() && contact.getConnectionDetails().getStatus().equalsIgnoreCase("Saved");
    }

    @Bindable
    public boolean isSendAllowed() {
        // "RequestReceived" is allowed too, because sendMessage first accepts the request and then
        // sends.
        return isLoaded() && (contact.getConnectionDetails().getStatus().equalsIgnoreCase("Connected") || contact.getConnectionDetails().getStatus().equalsIgnoreCase("RequestReceived"));
    }

    @Bindable
    public boolean isWaitingReply() {
        // Also true while no contact is loaded yet.
        return !isLoaded() || contact.getConnectionDetails().getStatus().equalsIgnoreCase("RequestSent");
    }

    @Override
    public void onChangeEvent(LayerChangeEvent layerChangeEvent) {
        // Any chat change event rebuilds the whole message list.
        reloadMessages();
    }
}
