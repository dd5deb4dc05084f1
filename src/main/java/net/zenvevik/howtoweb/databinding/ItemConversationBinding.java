/*
 * Binds a ConversationViewModel to a conversation row of seven views: the root layout, avatar,
 * sender name, sender position, last message, timestamp and unread icon. setItem stores the model,
 * registers it as observed field 0 and marks it dirty, and a later executeBindings reads the
 * model's getters and pushes the values into the views. Dirty state lives in mDirtyFlags, with bit
 * 0x1 for a new or changed item and bit 0x2 for a full refresh, and every read and write of it
 * happens under the object's lock. The static inflate and bind methods build an instance from the
 * layout or from an existing view.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DynamicUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.bindsuport.BindingAdapters;

public class ItemConversationBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout conversationLayout;
    private final net.zenvevik.ui.views.ExTextView timestampView;
    public final net.zenvevik.ui.views.CircleImageView circleImage;
    private final net.zenvevik.ui.views.ExImageView unreadIcon;
    public final net.zenvevik.ui.views.ExTextView message;
    public final net.zenvevik.ui.views.ExTextView subtitle;
    public final net.zenvevik.ui.views.ExTextView username;
    // variables
    private net.zenvevik.howtoweb.ui.chat.ConversationViewModel mItem;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor then narrows it to the full-refresh bit 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemConversationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument gives the base class one observer slot, which setItem fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Collects the seven tagged views of the layout into an array indexed by binding number;
        // index 0 is the root RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.circleImage = (net.zenvevik.ui.views.CircleImageView) bindings[1];
        // Each view's binding tag is cleared once its reference is held, and setRootTag later
        // marks the root as belonging to this binding.
        this.circleImage.setTag(null);
        this.conversationLayout = (android.widget.RelativeLayout) bindings[0];
        this.conversationLayout.setTag(null);
        this.timestampView = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.timestampView.setTag(null);
        this.unreadIcon = (net.zenvevik.ui.views.ExImageView) bindings[6];
        this.unreadIcon.setTag(null);
        this.message = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.message.setTag(null);
        this.subtitle = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.subtitle.setTag(null);
        this.username = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.username.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row gets its placeholder image and empty values
        // even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, because bit 0x2 on its own already makes
                // executeBindings refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                setItem((net.zenvevik.howtoweb.ui.chat.ConversationViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(net.zenvevik.howtoweb.ui.chat.ConversationViewModel Item) {
        // Moves the observer in slot 0 to the new model, so a change notification from it reaches
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.chat.ConversationViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field, so any other local id is ignored.
                return onChangeItem((net.zenvevik.howtoweb.ui.chat.ConversationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(net.zenvevik.howtoweb.ui.chat.ConversationViewModel Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; notifications for a single
        // property return false and do not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSender = null;
        net.zenvevik.howtoweb.ui.chat.ConversationViewModel item = mItem;
        int itemLastMessageTextColor = 0;
        java.lang.String itemAvatarUrl = null;
        boolean itemConversationUnread = false;
        java.lang.String itemLastMessageTimestamp = null;
        java.lang.String itemSenderPosition = null;
        boolean itemLastMessageTextIsEmpty = false;
        java.lang.String itemLastMessageText = null;
        java.lang.String itemLastMessageTextOrConversationEmpty = null;
        // Bit 0x1 or 0x2 means every value is recomputed; with a null item all strings stay null
        // and the unread flag stays false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemSender = item.getSender();
                itemAvatarUrl = item.getAvatarUrl();
                itemConversationUnread = item.isConversationUnread();
                itemLastMessageTimestamp = item.getLastMessageTimestamp();
                itemSenderPosition = item.getSenderPosition();
                itemLastMessageText = item.getLastMessageText();
            }
        // An empty text switches the message to text_grey and the conversation_empty string, while
        // any other text is shown as is in color_primary_dark; for example "" shows the
        // empty-conversation string in grey and "Hi" shows "Hi". A null text leaves the empty flag
        // false, so the null text is set with the primary dark colour.
        if (itemLastMessageText != null) {
            // read item.lastMessageText.isEmpty()
            itemLastMessageTextIsEmpty = itemLastMessageText.isEmpty();
        }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemLastMessageTextIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        // read item.lastMessageText.isEmpty() ? @color/text_grey : @color/color_primary_dark
        itemLastMessageTextColor = itemLastMessageTextIsEmpty ? DynamicUtil.getColorFromResource(message, R.color.text_grey) : DynamicUtil.getColorFromResource(message, R.color.color_primary_dark);
        // read item.lastMessageText.isEmpty() ? message.getResources().getString(R.string.conversation_empty) : item.lastMessageText
        itemLastMessageTextOrConversationEmpty = itemLastMessageTextIsEmpty ? message.getResources().getString(R.string.conversation_empty) : itemLastMessageText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The ph_card_pic drawable is passed to BindingAdapters.setPictureUrl together with
            // the avatar URL, even when that URL is null.
            BindingAdapters.setPictureUrl(this.circleImage, itemAvatarUrl, DynamicUtil.getDrawableFromResource(circleImage, R.drawable.ph_card_pic));
            this.timestampView.setText(itemLastMessageTimestamp);
            // The same unread flag drives both the icon's visibility and the root's activated
            // state below.
            BindingAdapters.setVisible(this.unreadIcon, itemConversationUnread);
            this.message.setTextColor(itemLastMessageTextColor);
            this.message.setText(itemLastMessageTextOrConversationEmpty);
            this.subtitle.setText(itemSenderPosition);
            this.username.setText(itemSender);
            // View.setActivated exists only from API level 11, so builds below that skip the
            // activated state for unread rows.
            if(getBuildSdkInt() >= 11) { this.conversationLayout.setActivated(itemConversationUnread); }
        }
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemConversationBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_conversation, root, attachToRoot, bindingComponent);
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // checks the root tag.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_conversation, null, false), bindingComponent);
    }

    public static ItemConversationBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemConversationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, which stops a view from
        // another layout being cast into these fields; the message includes the tag found.
        if (!"layout/item_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConversationBinding(bindingComponent, view);
    }
}
