/*
 * Fills one agenda list row from an EventItemViewModel. It sets the event image, the backgrounds,
 * the time text, and the title, speakers and description, showing each of the last three only when
 * it has content. The item is not observed: only setItem (bit 0x1) or invalidateAll (bit 0x2)
 * schedules a bind. onFieldChange never reports a change. executeBindings takes and clears the
 * flags under the lock, reads every value from the item, and writes them all when either bit is
 * set.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import net.zenvevik.core.util.Strings;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.bindsuport.BindingAdapters;
import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

public class ItemAgendaListBinding extends ViewDataBinding {
    /**
     * There are no includes or id-only views; every one of the seven slots holds a bound view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ExImageView ivEventImg;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    public final ExTextView tvEventDescription;
    @NonNull
    public final ExTextView tvEventSpeakers;
    @NonNull
    public final ExTextView tvEventTime;
    @NonNull
    public final ExTextView tvEventTitle;
    // variables
    @Nullable
    private net.zenvevik.howtoweb.ui.agenda.EventItemViewModel mItem;
    // Dirty flag
    private long mDirtyFlags = -1L;

    public ItemAgendaListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed slots, which matches setItem not calling updateRegistration.
        super(bindingComponent, root, 0);
        // The slot order is 0 root, 1 image, 2 inner layout, 3 title, 4 speakers, 5 time and 6
        // description.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivEventImg = (ExImageView) bindings[1];
        this.ivEventImg.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvEventDescription = (ExTextView) bindings[6];
        this.tvEventDescription.setTag(null);
        this.tvEventSpeakers = (ExTextView) bindings[4];
        this.tvEventSpeakers.setTag(null);
        this.tvEventTime = (ExTextView) bindings[5];
        this.tvEventTime.setTag(null);
        this.tvEventTitle = (ExTextView) bindings[3];
        this.tvEventTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is inside the 0x3 mask, so every view is written on the next pass.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.item:
                setItem((net.zenvevik.howtoweb.ui.agenda.EventItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable net.zenvevik.howtoweb.ui.agenda.EventItemViewModel Item) {
        // Only the reference is stored. Later changes inside the item are not picked up until
        // setItem or invalidateAll is called again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public net.zenvevik.howtoweb.ui.agenda.EventItemViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed slots, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a setItem call made during the pass
            // still sets a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSymbolBackground = 0;
        int itemEventSymbol = 0;
        java.lang.String itemSpeakersString = null;
        net.zenvevik.howtoweb.models.Event itemEvent = null;
        boolean itemEventDescriptionNotEmpty = false;
        boolean itemSpeakersStringNotEmpty = false;
        android.text.Spannable itemTitle = null;
        int itemEventBackground = 0;
        net.zenvevik.howtoweb.ui.agenda.EventItemViewModel item = mItem;
        boolean itemTitleNotNull = false;
        java.lang.String itemStartTime = null;
        java.lang.String itemEventDescription = null;

        // 0x3 is the item bit or the full-refresh bit; both lead to a full read and write.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the ints stay 0 and the strings and title stay null. The
                // title, speakers and description are then hidden, and the time text is set to
                // null.
                if (item != null) {
                    // read item.symbolBackground
                    itemSymbolBackground = item.getSymbolBackground();
                    // read item.eventSymbol
                    itemEventSymbol = item.getEventSymbol();
                    // read item.speakersString
                    itemSpeakersString = item.getSpeakersString();
                    // read item.event
                    itemEvent = item.getEvent();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.eventBackground
                    itemEventBackground = item.getEventBackground();
                    // read item.startTime
                    itemStartTime = item.getStartTime();
                }


                // read !Strings.isNullOrEmpty(item.speakersString)
                itemSpeakersStringNotEmpty = !Strings.isNullOrEmpty(itemSpeakersString);
                // read item.title != null
                itemTitleNotNull = itemTitle != null;


                // A missing event leaves the description null, which hides the description view.
                if (itemEvent != null) {
                    // read item.event.description
                    itemEventDescription = itemEvent.getDescription();
                }


                // read !Strings.isNullOrEmpty(item.event.description)
                itemEventDescriptionNotEmpty = !Strings.isNullOrEmpty(itemEventDescription);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image and the root take resource ids from the item, and 0 is passed on as is
            // when the item is null.
            BindingAdapters.setSrc(this.ivEventImg, itemEventSymbol);
            BindingAdapters.setColorResource(this.mboundView0, itemSymbolBackground);
            // Android treats resource id 0 here as removing the inner layout's background.
            this.mboundView2.setBackgroundResource(itemEventBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventDescription, itemEventDescription);
            BindingAdapters.setVisible(this.tvEventDescription, itemEventDescriptionNotEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventSpeakers, itemSpeakersString);
            BindingAdapters.setVisible(this.tvEventSpeakers, itemSpeakersStringNotEmpty);
            // The time text has no matching visibility toggle, so it stays visible even when null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventTime, itemStartTime);
            // The title is a Spannable, so it is set straight on the view rather than through
            // TextViewBindingAdapter.
            this.tvEventTitle.setText(itemTitle);
            BindingAdapters.setVisible(this.tvEventTitle, itemTitleNotNull);
        }
    }
    @NonNull
    public static ItemAgendaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAgendaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAgendaListBinding>inflate(inflater, R.layout.item_agenda_list, root, attachToRoot, bindingComponent);
}
    @NonNull
    public static ItemAgendaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAgendaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_agenda_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAgendaListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAgendaListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the item_agenda_list layout tag, including one with a null
        // tag, causes a RuntimeException.
        if (!"layout/item_agenda_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAgendaListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
