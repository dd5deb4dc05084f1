/*
 * Wraps one chat message for data binding in a conversation. It exposes the text, which side sent
 * it, whether the avatar shows, a delivery status icon, and a sent time formatted to the device's
 * 12- or 24-hour setting. The flags passed to the constructor stay fixed for the view model's
 * life, while the status and time are worked out again on each call.
 */
package net.zenvevik.howtoweb.ui.chat;

import android.content.Context;
import android.databinding.Bindable;
import android.support.annotation.DrawableRes;
import android.text.format.DateFormat;

import com.layer.sdk.messaging.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.zenvevik.core.util.Logger;
import net.zenvevik.fuse.databinding.ObservableViewModel;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.messaging.ChatService;
import net.zenvevik.howtoweb.models.Contact;
import net.zenvevik.howtoweb.utils.DateUtil;

public class MessageViewModel extends ObservableViewModel {

    private final Message message;
    private final boolean myMessage;
    private boolean sameDay;
    private SimpleDateFormat formatter;
    private String hourFormat;

    public String getMessageText() {
        return ChatService.getMessageText(message).trim();
    }

    @Bindable
    public boolean isLastInSequence() {
        return lastInSequence;
    }

    private final boolean lastInSequence;

    @Bindable
    public boolean isAvatarVisible() {
        // Avatars appear only on the other party's messages, and only on the last message of a
        // run.
        return !myMessage && lastInSequence;
    }

    @Bindable
    public boolean isMyMessage() {
        return myMessage;
    }

    @Bindable
    public String getImageUrl() {
        return contact.getProfile().getImageUrl();
    }

    @Bindable
    @DrawableRes
    public int getStatusIconId() {
        // A message with no status, or with a status other than the three below, gets a
        // transparent color, so no icon shows.
        @DrawableRes int statusIcon = android.R.color.transparent;
        Message.RecipientStatus messageStatus = getMessageStatus();
        if (messageStatus != null) {
            switch (messageStatus) {
                // Read and delivered share one icon, so the two states look the same on screen.
                case READ:
                    statusIcon = R.drawable.ic_msg_received;
                    break;
                case DELIVERED:
                    statusIcon = R.drawable.ic_msg_received;
                    break;
                case PENDING:
                    statusIcon = R.drawable.progress_indeterminate;
                    break;
            }
        }
        return statusIcon;
    }

    private Contact contact;

    public String getTime() {
        String sentAt = "";
        if (message.getSentAt() != null) {
            // sameDay is recomputed against the current time on every call, so a message from
            // earlier today gains a date prefix once midnight has passed.
            sameDay = DateUtil.isSameDate(new Date(), message.getSentAt());
            // Example: on a 12-hour device a message from another day uses the pattern "d MMM h:mm
            // a", while one from today uses just "h:mm a".
            formatter.applyPattern((sameDay ? "" : "d MMM ") + hourFormat);
            sentAt = formatter.format(message.getSentAt().getTime());
        }
        return sentAt;
    }

    private Message.RecipientStatus getMessageStatus() {
        return ChatService.getMessageStatus(message, myMessage);
    }

    public MessageViewModel(Message message, boolean myMessage, boolean lastInSequence, Contact contact, Context context) {
        this.message = message;
        this.myMessage = myMessage;
        this.lastInSequence = lastInSequence;
        this.contact = contact;
        // Chosen once from the device setting when the view model is built.
        hourFormat = !DateFormat.is24HourFormat(context) ? "h:mm a" : "H:mm";
        // The starting pattern is replaced on each getTime call; the English locale keeps month
        // names and am/pm markers in English.
        formatter = new SimpleDateFormat("H:mm", Locale.ENGLISH);
    }

    public void markAsRead() {
        // Only incoming messages are marked read; a failure is logged and not passed on to the
        // caller.
        if (!myMessage) {
            try {
                message.markAsRead();
            } catch (Exception ex) {
                Logger.e(ex);
            }
        }
    }
}
