package net.zenvevik.howtoweb.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.layer.sdk.messaging.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.zenvevik.fuse.databinding.ObservableViewModel;
import net.zenvevik.howtoweb.messaging.ChatService;
import net.zenvevik.howtoweb.models.Contact;
import net.zenvevik.howtoweb.models.Profile;
import net.zenvevik.howtoweb.utils.DateUtil;

/**
 * One row of a message center list: the contact and, once they have chatted, the last message.
 */
public class ConversationViewModel extends ObservableViewModel {

    private final Contact contact;
    /**
     * Null while there is no message with the contact.
     */
    private final Message lastMessage;
    private final boolean conversationUnread;
    private final String hourFormat;

    public ConversationViewModel(Contact contact, Message lastMessage, boolean conversationUnread, Context context) {
        this.contact = contact;
        this.lastMessage = lastMessage;
        this.conversationUnread = conversationUnread;
        hourFormat = DateFormat.is24HourFormat(context) ? "H:mm" : "h:mm a";
    }

    public Contact getContact() {
        return contact;
    }

    public String getSender() {
        return contact.getProfile().getDisplayName();
    }

    /**
     * "job title, company", or whichever of the two is set.
     */
    public String getSenderPosition() {
        Profile profile = contact.getProfile();
        if (TextUtils.isEmpty(profile.getJobTitle())) {
            return profile.getCompany();
        }
        if (TextUtils.isEmpty(profile.getCompany())) {
            return profile.getJobTitle();
        }
        return profile.getJobTitle() + ", " + profile.getCompany();
    }

    public String getAvatarUrl() {
        return contact.getProfile().getImageUrl();
    }

    /**
     * An empty string when there is no message yet; the row then shows conversation_empty.
     */
    public String getLastMessageText() {
        return lastMessage != null ? ChatService.getMessageText(lastMessage).trim() : "";
    }

    /**
     * Time of day for today's messages, "d MMM" for older ones.
     */
    public String getLastMessageTimestamp() {
        if (lastMessage == null || lastMessage.getSentAt() == null) {
            return "";
        }
        Date sentAt = lastMessage.getSentAt();
        String pattern = DateUtil.isSameDate(new Date(), sentAt) ? hourFormat : "d MMM";
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(sentAt);
    }

    public boolean isConversationUnread() {
        return conversationUnread;
    }
}
