/*
 * Binds one chat message row from a MessageViewModel. It fills in the message text and time, loads
 * the avatar from a URL with a placeholder, sets the avatar's visibility, and chooses a bottom
 * padding by whether the message ends a sequence. The model is observed in slot 0: changes to
 * avatarVisible, imageUrl and lastInSequence each set their own dirty bit. Replacing the model or
 * calling invalidateAll marks every view. executeBindings clears the bits under the lock and
 * recomputes only the values whose masks match.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.chat.MessageViewModel;

public class ItemMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * message has no bound values in this binding and is found by its id at index 4. This is why
     * the constructor never clears its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message, 4);
    }
    // views
    public final net.zenvevik.ui.views.CircleImageView circleImage;
    private final android.widget.RelativeLayout layoutMessage;
    private final net.zenvevik.ui.views.ExTextView messageText;
    private final net.zenvevik.ui.views.ExTextView timeText;
    public final android.widget.LinearLayout message;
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
        boolean itemAvatarVisible = false;
        boolean itemTimeEquals = false;
        boolean itemLastInSequence = false;
        boolean itemTimeEqualsBoolean = false;
        net.zenvevik.howtoweb.ui.chat.MessageViewModel item = mItem;
        java.lang.String itemMessageText = null;
        java.lang.String itemImageUrl = null;
        boolean itemAvatarVisibleCircleImageAndroidInvisibleFalse = false;
        java.lang.String itemTime = null;

        // 0x1f covers every bit set from outside: item 0x1, lastInSequence 0x2, imageUrl 0x4,
        // avatarVisible 0x8 and invalidateAll 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x15 matches item, imageUrl or invalidation.
                if (((dirtyFlags & 0x15L) != 0)) {

                        if (item != null) {
                            // read item.imageUrl
                            itemImageUrl = item.getImageUrl();
                        }
                }
                // 0x11 matches only a replaced item or invalidation. onChangeItem has no case for
                // the text or the time, so those change on screen only through setItem or
                // invalidateAll.
                if (((dirtyFlags & 0x11L) != 0)) {

                        if (item != null) {
                            // read item.messageText
                            itemMessageText = item.getMessageText();
                            // read item.time
                            itemTime = item.getTime();
                        }


                        // A null time leaves itemTimeEquals false, so the time view stays visible
                        // just as it does for a non-empty time. Example: a time of "" makes equals
                        // return true, so the flag passed to setVisible is false.
                        if (itemTime != null) {
                            // read item.time.equals("")
                            itemTimeEquals = itemTime.equals("");
                        }
                    // read !item.time.equals("")
                    itemTimeEqualsBoolean = !itemTimeEquals;
                }
                // 0x13 matches item, lastInSequence or invalidation. A null item reads as false,
                // which selects padding_messages_small.
                if (((dirtyFlags & 0x13L) != 0)) {

                        if (item != null) {
                            // read item.lastInSequence
                            itemLastInSequence = item.isLastInSequence();
                        }
                        if (((dirtyFlags & 0x13L) != 0)) {
                            if (itemLastInSequence) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read item.lastInSequence ? @dimen/padding_messages_large : @dimen/padding_messages_small
                        layoutMessagePaddingLastInSequenceSmallLargeSmall = ((itemLastInSequence) ? (layoutMessage.getResources().getDimension(R.dimen.padding_messages_large)) : (layoutMessage.getResources().getDimension(R.dimen.padding_messages_small)));
                }
                // 0x19 matches item, avatarVisible or invalidation. setInvisible receives the
                // negation, so avatarVisible false, or a null item, passes true.
                if (((dirtyFlags & 0x19L) != 0)) {

                        if (item != null) {
                            // read item.avatarVisible
                            itemAvatarVisible = item.isAvatarVisible();
                        }


                        // read !item.avatarVisible
                        itemAvatarVisibleCircleImageAndroidInvisibleFalse = !itemAvatarVisible;
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                ViewBindingAdapter.setPaddingBottom(this.layoutMessage, layoutMessagePaddingLastInSequenceSmallLargeSmall);
        }
        // The ph_card_pic placeholder is resolved from the image view's resources on each URL
        // update and passed to setPictureUrl together with the URL.
        if ((dirtyFlags & 0x15L) != 0) {

            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setPictureUrl(this.circleImage, itemImageUrl, DynamicUtil.getDrawableFromResource(this.circleImage, R.drawable.ph_card_pic));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setInvisible(this.circleImage, itemAvatarVisibleCircleImageAndroidInvisibleFalse);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.messageText.setText(itemMessageText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemTime);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.timeText, itemTimeEqualsBoolean);
        }
    }
    // value setters
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted; any other id returns false. A value that is not a
        // MessageViewModel makes the cast throw ClassCastException.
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
     * updateRegistration moves the slot 0 observer to the new model before bit 0x1 is set, so that
     * model's property changes reach onChangeItem.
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
     * 0x10 appears in every mask of executeBindings, so this one bit rewrites all bound views on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
     * Example: lastInSequence fires, so the flags are 0x2. Only the 0x13 branch matches, because
     * 0x2 & 0x15, 0x2 & 0x11 and 0x2 & 0x19 are all zero, so just the padding is reset. Any id not
     * listed returns false and causes no rebind.
     */
    private boolean onChangeItem(MessageViewModel Item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.avatarVisible: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.imageUrl: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.lastInSequence: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, which holds the view model, is the only observable slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MessageViewModel) object, fieldId);
        }
        return false;
    }


    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_message, null, false), bindingComponent);
    }
    public static ItemMessageBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any root whose tag is not layout/item_message_0 throws RuntimeException.
     */
    public static ItemMessageBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }
    /**
     * The field starts at -1, all bits set, until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1;
    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x1);
        // Views by index: 0 layoutMessage (the root), 1 circleImage, 2 messageText, 3 timeText, 4
        // message (found by id). The casts below rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.circleImage = (net.zenvevik.ui.views.CircleImageView) bindings[1];
        this.circleImage.setTag(null);
        this.layoutMessage = (android.widget.RelativeLayout) bindings[0];
        this.layoutMessage.setTag(null);
        this.messageText = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.messageText.setTag(null);
        this.timeText = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.timeText.setTag(null);
        this.message = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
}
