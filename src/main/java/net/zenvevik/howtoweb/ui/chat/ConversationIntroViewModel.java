/*
 * Drives the intro dialog for one contact. The arguments set the contact id and name, then
 * sendMessage or saveContact calls MessageCenterService and reports the outcome to the Delegate.
 * Both actions set messageSent and show a loading message at once. On success they mark the
 * contact as contacted and swap the loading text for a confirmation; on failure they clear it.
 * dismiss invalidates the service's contacts.
 */
package net.zenvevik.howtoweb.ui.chat;

import android.databinding.Bindable;
import android.os.Bundle;

import javax.inject.Inject;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.messaging.ChatService;
import net.zenvevik.howtoweb.models.ContactAction;
import net.zenvevik.howtoweb.services.MessageCenterService;
import net.zenvevik.howtoweb.ui.AppViewModel;

/**
 * Sends the intro message to a contact, or saves the contact for later. ARG_CONTACT_ID and
 * ARG_CONTACT_NAME name the contact.
 */
public class ConversationIntroViewModel extends AppViewModel {

    private final MessageCenterService messageCenterService;
    private final ChatService chatService;

    private Delegate delegate;
    private int contactId;
    private String contactName;
    private boolean loading;
    /**
     * Set true as soon as either action starts; nothing in this class sets it back to false.
     */
    private boolean messageSent;
    private String loadingMessage;

    @Inject
    public ConversationIntroViewModel(MessageCenterService messageCenterService, ChatService chatService) {
        this.messageCenterService = messageCenterService;
        this.chatService = chatService;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onNewArguments(Bundle arguments) {
        super.onNewArguments(arguments);
        // A missing key reads as 0 for the id and null for the name.
        contactId = arguments.getInt("ARG_CONTACT_ID");
        contactName = arguments.getString("ARG_CONTACT_NAME");
        notifyPropertyChanged(BR._all);
    }

    /**
     * The request goes to the backend first; only when it succeeds is the message also posted in
     * the chat with the contact.
     */
    public void sendMessage(ContactAction action) {
        setMessageSent(true);
        setLoading(true, "Sending your message...");
        // The service emits an error value, where null means success. An exception reaches the
        // second lambda and ends in onFailed the same way.
        messageCenterService.addContact(contactId, action)
                .subscribe(error -> {
                    if (error == null) {
                        // The contact id as a string is the chat user id.
                        // ConversationListViewModel uses the same key to find the conversation.
                        chatService.sendIntroMessage(String.valueOf(contactId), action.getIntroMessage(), contactName);
                        messageCenterService.markAsContacted(contactId);
                        onDone("Your message was sent to " + contactName + ".");
                    } else {
                        onFailed(error.getMessage());
                    }
                }, e -> onFailed(e.getMessage()));
    }

    public void saveContact() {
        setMessageSent(true);
        setLoading(true, "Saving contact...");
        messageCenterService.saveContact(contactId)
                .subscribe(error -> {
                    if (error == null) {
                        messageCenterService.markAsContacted(contactId);
                        onDone(contactName + " was saved for later.");
                    } else {
                        onFailed(error.getMessage());
                    }
                }, e -> onFailed(e.getMessage()));
    }

    /**
     * loading turns false while loadingMessage keeps the confirmation text; onFailed sets it to
     * null instead.
     */
    private void onDone(String message) {
        setLoading(false, message);
        if (delegate != null) {
            delegate.onContactSaved(true, null);
        }
    }

    /**
     * The delegate gets success false and the error's message, which may itself be null.
     */
    private void onFailed(String error) {
        setLoading(false, null);
        if (delegate != null) {
            delegate.onContactSaved(false, error);
        }
    }

    /**
     * Called when the dialog closes. Listeners of the contacts get the current state again.
     */
    public void dismiss() {
        messageCenterService.invalidateContacts();
    }

    private void setLoading(boolean loading, String loadingMessage) {
        this.loading = loading;
        this.loadingMessage = loadingMessage;
        notifyPropertyChanged(BR.loading);
        notifyPropertyChanged(BR.loadingMessage);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    @Bindable
    public String getLoadingMessage() {
        return loadingMessage;
    }

    @Bindable
    public boolean isMessageSent() {
        return messageSent;
    }

    public void setMessageSent(boolean messageSent) {
        this.messageSent = messageSent;
        notifyPropertyChanged(BR.messageSent);
    }

    @Bindable
    public String getContactName() {
        return contactName;
    }

    /**
     * Called once per action, for sending and saving alike: success true with a null error, or
     * false with the error text.
     */
    public interface Delegate {
        void onContactSaved(boolean success, String error);
    }
}
