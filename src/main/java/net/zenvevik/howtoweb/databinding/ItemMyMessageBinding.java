/*
 * Binds one chat message row from a MessageViewModel. It fills in the text and time, sets a status
 * icon by resource id, and uses a bottom padding that is larger for the last message of a
 * sequence. On the observed model, only lastInSequence and statusIconId changes have bits of their
 * own. Replacing the model or calling invalidateAll refreshes everything. Setters set bits and
 * request a rebind, and executeBindings clears the bits under the lock before updating the views
 * whose masks match.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.chat.MessageViewModel;
import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

public class ItemMyMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * message has no bound values here, so it is found by id at index 4 and its tag is left in
     * place.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message, 4);
    }
    // views
    private final RelativeLayout layoutMessage;
    private final ExTextView messageText;
    private final ExTextView timeText;
    public final ExImageView seenIcon;
    public final LinearLayout message;
    // variables
    private MessageViewModel mItem;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float layoutMessagePaddingLastInSequenceSmallLargeSmall = 0;
        boolean itemLastInSequence = false;
        boolean itemTimeEquals = false;
        net.zenvevik.howtoweb.ui.chat.MessageViewModel item = mItem;
        int itemStatusIconId = 0;
        java.lang.String itemMessageText = null;
        boolean itemTimeEqualsBoolean = false;
        java.lang.String itemTime = null;

        // 0xf covers every bit: item 0x1, lastInSequence 0x2, statusIconId 0x4, invalidateAll 0x8.
        // This layout differs from ItemMessageBinding, so masks cannot be copied between the two
        // classes.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb matches item, lastInSequence or invalidation. A null item reads as false and
                // gives padding_messages_small.
                if (((dirtyFlags & 0xbL) != 0)) {

                        if (item != null) {
                            // read item.lastInSequence
                            itemLastInSequence = item.isLastInSequence();
                        }
                        if (((dirtyFlags & 0xbL) != 0)) {
                            if (itemLastInSequence) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // read item.lastInSequence ? @dimen/padding_messages_large : @dimen/padding_messages_small
                        layoutMessagePaddingLastInSequenceSmallLargeSmall = ((itemLastInSequence) ? (layoutMessage.getResources().getDimension(R.dimen.padding_messages_large)) : (layoutMessage.getResources().getDimension(R.dimen.padding_messages_small)));
                }


                // 0x9 matches only item or invalidation, because onChangeItem has no case for the
                // text or the time.
                if (((dirtyFlags & 0x9L) != 0)) {

                        if (item != null) {
                            // read item.messageText
                            itemMessageText = item.getMessageText();
                            // read item.time
                            itemTime = item.getTime();
                        }


                        // A null or non-empty time keeps the time view visible; only "" hides it.
                        if (itemTime != null) {
                            // read item.time.equals("")
                            itemTimeEquals = itemTime.equals("");
                        }
                    // read !item.time.equals("")
                    itemTimeEqualsBoolean = !itemTimeEquals;
                }
                // 0xd matches item, statusIconId or invalidation. A null item leaves the id at 0,
                // and that 0 is still passed to setSrc.
                if (((dirtyFlags & 0xdL) != 0)) {

                        if (item != null) {
                            // read item.statusIconId
                            itemStatusIconId = item.getStatusIconId();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                ViewBindingAdapter.setPaddingBottom(this.layoutMessage, layoutMessagePaddingLastInSequenceSmallLargeSmall);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.messageText.setText(itemMessageText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemTime);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.timeText, itemTimeEqualsBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setSrc(this.seenIcon, itemStatusIconId);
        }
    }
    // value setters
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted. Any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                setItem((net.zenvevik.howtoweb.ui.chat.MessageViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The observer on slot 0 moves to the new model before bit 0x1 is set and the rebind is
     * scheduled.
     */
    public void setItem(MessageViewModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public MessageViewModel getItem() {
        return mItem;
    }

    /**
     * 0x8 is part of every mask (0xb, 0x9, 0xd), so all views are rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Example: statusIconId fires, so the flags are 0x4. 0x4 & 0xd is nonzero, while 0x4 & 0xb and
     * 0x4 & 0x9 are zero, so only seenIcon is updated. Any id not listed returns false.
     */
    private boolean onChangeItem(MessageViewModel Item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.lastInSequence: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.statusIconId: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MessageViewModel) object, fieldId);
        }
        return false;
    }


    public static ItemMyMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMyMessageBinding>inflate(inflater, R.layout.item_my_message, root, attachToRoot, bindingComponent);
    }
    public static ItemMyMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_message, null, false), bindingComponent);
    }
    public static ItemMyMessageBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any root whose tag is not layout/item_my_message_0 throws RuntimeException.
     */
    public static ItemMyMessageBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyMessageBinding(bindingComponent, view);
    }
    /**
     * The field starts at -1, all bits set, until the constructor's invalidateAll narrows it to
     * 0x8.
     */
    private long mDirtyFlags = -1;
    public ItemMyMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x1);
        // Views by index: 0 layoutMessage (the root), 1 messageText, 2 timeText, 3 seenIcon, 4
        // message (found by id). The casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutMessage = (android.widget.RelativeLayout) bindings[0];
        this.layoutMessage.setTag(null);
        this.messageText = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.messageText.setTag(null);
        this.timeText = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.timeText.setTag(null);
        this.seenIcon = (net.zenvevik.ui.views.ExImageView) bindings[3];
        this.seenIcon.setTag(null);
        this.message = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
}
