/*
 * Binds one EventItemViewModel to a spotlight agenda row: an event symbol image, two background
 * resources, and title, time, speakers and description text. Every static inflate and bind path
 * ends in the constructor, which maps the layout's seven views and then calls invalidateAll so
 * that a first rebind is scheduled. setItem and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock and, when bit
 * 0x1 or 0x2 is set, reads every item property and writes it to the views.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import net.zenvevik.core.util.Strings;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.agenda.EventItemViewModel;
import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

public class ItemAgendaListSpotlightBinding extends ViewDataBinding {

    public static ItemAgendaListSpotlightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null unless one was set
        // through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAgendaListSpotlightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this binding type for this layout id; any other
        // type would throw ClassCastException here.
        return (ItemAgendaListSpotlightBinding) DataBindingUtil.inflate(inflater, R.layout.item_agenda_list_spotlight, root, attachToRoot, bindingComponent);
    }

    public static ItemAgendaListSpotlightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAgendaListSpotlightBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then goes through bind, so the root tag
        // check below applies on this path too.
        return bind(inflater.inflate(R.layout.item_agenda_list_spotlight, null, false), bindingComponent);
    }

    public static ItemAgendaListSpotlightBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAgendaListSpotlightBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry exactly the tag layout/item_agenda_list_spotlight_0; any other
        // tag, including null, throws before a binding is built, so a view from a different layout
        // is refused.
        if (!"layout/item_agenda_list_spotlight_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAgendaListSpotlightBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ExImageView ivEventImg;
    public final ExTextView tvEventDescription;
    public final ExTextView tvEventSpeakers;
    public final ExTextView tvEventTime;
    public final ExTextView tvEventTitle;
    private EventItemViewModel mItem;
    /**
     * Bit 0x1 means setItem ran and bit 0x2 means invalidateAll ran; executeBindings acts when
     * either is set. Starting at -1 sets every bit, so hasPendingBindings reports true even before
     * the constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    private final RelativeLayout mboundView2;

    public ItemAgendaListSpotlightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots indexed by binding position: 0 frame root, 1 image, 2 relative layout, 3
        // title, 4 speakers, 5 time, 6 description.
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
        // Stores this binding on the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone still passes the
            // 0x3 mask, so every view is rewritten on the next pass.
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
            // Only BR.item is known; other ids return false so callers can tell the layout lacks
            // that variable, and a value that is not an EventItemViewModel throws
            // ClassCastException on the cast.
            switch (variableId) {
            case BR.item :
                setItem((net.zenvevik.howtoweb.ui.agenda.EventItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(EventItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1 under the lock that executeBindings uses to take the flags, so the bit
            // cannot be lost between that read and the reset. Several calls before a rebind
            // collapse into one pass that uses the last item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public EventItemViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no field change ever needs a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step; a change that arrives while the
            // views are being written sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int symbolBackgroundItem = 0;
        int eventSymbolItem = 0;
        java.lang.String descriptionEventItem = null;
        boolean stringsIsNullOrEmptySpeakersStringItem = false;
        java.lang.String speakersStringItem = null;
        net.zenvevik.howtoweb.ui.agenda.EventItemViewModel item = mItem;
        boolean titleItemNull = false;
        net.zenvevik.howtoweb.models.Event eventItem = null;
        boolean titleItemNotNull = false;
        android.text.Spannable titleItem = null;
        int eventBackgroundItem = 0;
        boolean speakersStringItemNotEmpty = false;
        boolean stringsIsNullOrEmptyDescriptionEventItem = false;
        boolean descriptionEventItemNotEmpty = false;
        java.lang.String startTimeItem = null;

        // Mask 0x3 covers both setItem and invalidateAll. Each property is read once with a
        // null-item fallback: ints become 0 and references become null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Item.SymbolBackground
            symbolBackgroundItem = item != null ? item.getSymbolBackground() : 0;
            // read Item.EventSymbol
            eventSymbolItem = item != null ? item.getEventSymbol() : 0;
            // read Item.SpeakersString
            speakersStringItem = item != null ? item.getSpeakersString() : null;
            // read Item.Event
            eventItem = item != null ? item.getEvent() : null;
            // read Item.Title
            titleItem = item != null ? item.getTitle() : null;
            // read Item.EventBackground
            eventBackgroundItem = item != null ? item.getEventBackground() : 0;
            // read Item.StartTime
            startTimeItem = item != null ? item.getStartTime() : null;

            // read Strings.isNullOrEmpty(Item.SpeakersString)
            stringsIsNullOrEmptySpeakersStringItem = Strings.isNullOrEmpty(speakersStringItem);
            // read Item.Title == null
            titleItemNull = titleItem == null;
            if((dirtyFlags & 0x3L) != 0) {
                // read !(Item.Title == null)
                titleItemNotNull = !titleItemNull ? true : false;
            }
            // read Item.Event.Description
            descriptionEventItem = eventItem != null ? eventItem.getDescription() : null;
            if((dirtyFlags & 0x3L) != 0) {
                // read !Strings.isNullOrEmpty(Item.SpeakersString)
                speakersStringItemNotEmpty = !stringsIsNullOrEmptySpeakersStringItem ? true : false;
                // read Strings.isNullOrEmpty(Item.Event.Description)
                stringsIsNullOrEmptyDescriptionEventItem = Strings.isNullOrEmpty(descriptionEventItem);
                if((dirtyFlags & 0x3L) != 0) {
                    // read !Strings.isNullOrEmpty(Item.Event.Description)
                    descriptionEventItemNotEmpty = !stringsIsNullOrEmptyDescriptionEventItem ? true : false;
                }
            }
        }
        // Every view is written for any dirty bit, because the code tracks no change per property.
        if ((dirtyFlags & 0x3L) != 0) {

            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setSrc(this.ivEventImg, eventSymbolItem);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setColorResource(this.mboundView0, symbolBackgroundItem);
            // With a null item eventBackgroundItem is 0, and View.setBackgroundResource(0) removes
            // the background.
            this.mboundView2.setBackgroundResource(eventBackgroundItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventDescription, descriptionEventItem);
            // Visibility uses the negation of Strings.isNullOrEmpty on the description; the text
            // is set first in either case.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.tvEventDescription, descriptionEventItemNotEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventSpeakers, speakersStringItem);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.tvEventSpeakers, speakersStringItemNotEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventTime, startTimeItem);
            this.tvEventTitle.setText(titleItem);
            // The title is shown whenever getTitle returned a non-null Spannable, so an empty
            // Spannable still counts as visible.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.tvEventTitle, titleItemNotNull);
        }
    }
}
