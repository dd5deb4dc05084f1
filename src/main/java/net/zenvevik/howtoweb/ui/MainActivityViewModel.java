/*
 * Supplies MainActivity's state: login status from UserService, the unread-conversation count from
 * ChatService, the shadow flag and the search type. It is registered with ChatService for change
 * events between onCreate and onDestroy. Every event raises an unread-count change, and the first
 * inserted message from someone else that finds a delegate becomes notification text handed to it.
 */
package net.zenvevik.howtoweb.ui;

import android.content.Context;
import android.databinding.Bindable;

import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.changes.LayerChangeEvent;
import com.layer.sdk.listeners.LayerChangeEventListener;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.LayerObject;
import com.layer.sdk.messaging.Message;
import com.layer.sdk.messaging.Metadata;

import java.util.List;

import javax.inject.Inject;

import net.zenvevik.core.util.Lists;
import net.zenvevik.fuse.components.Component;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.messaging.ChatService;
import net.zenvevik.howtoweb.services.UserService;
import net.zenvevik.ping.Ping;

public class MainActivityViewModel extends AppViewModel implements LayerChangeEventListener {

    private final ChatService chatService;

    private final UserService userService;

    private boolean shadowShowed = true;

    /**
     * Set by MainActivity and cleared in its onDestroy; events arriving while it is null only
     * update the unread count.
     */
    private Delegate delegate;

    /**
     * Stored here so MainActivity can reapply it whenever the menu is rebuilt.
     */
    private int searchType;

    @Inject
    public MainActivityViewModel(ChatService chatService, UserService userService) {
        this.chatService = chatService;
        this.userService = userService;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Change events flow from here until onDestroy unregisters this listener.
        chatService.registerEventListener(this);
    }

    @Override
    public void onDestroy() {
        chatService.unregisterEventListener(this);
        super.onDestroy();
    }

    @Override
    public void onAttach(Component component) {
        super.onAttach(component);
    }

    public ChatService getChatService() {
        return chatService;
    }

    @Bindable
    public int getUnreadMessageCount() {
        // Read from ChatService on each call; no count is cached here.
        return getChatService().getUnreadConversationsNumber();
    }

    public boolean isLoggedIn() {
        return userService.isLoggedIn();
    }

    public boolean isShadowShowed() {
        return shadowShowed;
    }

    public void setShadowShowed(boolean value) {
        shadowShowed = value;
        // Notifies BR._all, so every bound property refreshes, not just the shadow.
        notifyPropertyChanged(BR._all);
    }

    @Override
    public void onChangeEvent(LayerChangeEvent layerChangeEvent) {
        // Raised for every event before any filtering, so the icon also updates on changes such as
        // read status.
        notifyPropertyChanged(BR.unreadMessageCount);

        List<LayerChange> changes = layerChangeEvent.getChanges();
        if (Lists.isNullOrEmpty(changes)) {
            return;
        }

        for (LayerChange change : changes) {
            // Only a new message is reported; an update, such as its read status, is not.
            if (change.getObjectType().equals(LayerObject.Type.MESSAGE)
                    && change.getChangeType() == LayerChange.Type.INSERT) {
                Message message = (Message) change.getObject();
                final String senderId = message.getSender().getUserId();
                // The user's own messages are skipped by comparing the sender id with the chat
                // service's username.
                if (senderId.equals(chatService.getUsername())) {
                    continue;
                }
                // A non-numeric sender id such as "abc" is logged and passed on as -1.
                int fromId = -1;
                try {
                    fromId = Integer.parseInt(message.getSender().getUserId());
                } catch (NumberFormatException ex) {
                    Ping.e(ex);
                }

                Conversation conversation = message.getConversation();
                Metadata metadata = conversation.getMetadata();
                // Generic text unless the conversation metadata maps the sender id to a value,
                // e.g. metadata mapping "42" to X gives "X : hello".
                String text = "You have a new message!";
                if (metadata != null && metadata.containsKey(senderId)) {
                    text = metadata.get(senderId) + " : " + ChatService.getMessageText(message);
                }

                if (delegate != null) {
                    delegate.onReceiveMessage(text, fromId);
                    // Stops after the first delivered message, so one event yields at most one
                    // notification; with no delegate the loop continues but delivers nothing.
                    break;
                }
            }
        }
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public interface Delegate {
        void onReceiveMessage(String text, int contactId);
    }
}
