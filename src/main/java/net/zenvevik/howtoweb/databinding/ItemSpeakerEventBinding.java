/*
 * Fills four text views inside a LinearLayout from one EventSpeakerViewModel. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes those bits
 * under the lock, reads five string properties, and builds two composite strings before writing
 * all four texts together. The date view and track view are public for callers, while the other
 * views stay private. The static factories inflate item_speaker_event or wrap an existing root
 * only after its tag matches.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.speakers.EventSpeakerViewModel;

public class ItemSpeakerEventBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    /**
     * The public date view receives the composed day line, and track receives the item's track.
     */
    public final net.zenvevik.ui.views.ExTextView date;
    private final android.widget.LinearLayout mboundView0;
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    private final net.zenvevik.ui.views.ExTextView mboundView4;
    public final net.zenvevik.ui.views.ExTextView track;
    private EventSpeakerViewModel mItem;
    
    // every flag is dirty until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSpeakerEventBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five bound views are collected: index 0 is the root layout, 1 is date, 2 is track, 3
        // holds the time range and 4 holds the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.date = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag cleared once it has been captured.
        this.mboundView0.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.track = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.track.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit 0x2 and schedules the first pass; until an item is set
        // that pass writes strings built from nulls.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setItem and executeBindings share.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits stay set until executeBindings copies and clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is recognised, and other ids return false. A value that is not an
        // EventSpeakerViewModel fails at the cast.
        switch(variableId) {
            // item variable
            case BR.item :
                setItem((EventSpeakerViewModel) variable);
                return true;
        }
        return false;
    }
    
    /**
     * Stores the item, then sets bit 0x1, so the scheduled pass reads the new item.
     */
    public void setItem(EventSpeakerViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public EventSpeakerViewModel getItem() {
        return mItem;
    }
    
    /**
     * The base class tracks no observable fields here, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means changes made during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventTrack = null;
        java.lang.String itemTimeRange = null;
        java.lang.String eventEndTime = null;
        EventSpeakerViewModel item = mItem;
        java.lang.String itemDateLine = null;
        java.lang.String eventStartTime = null;
        java.lang.String eventDate = null;
        java.lang.String eventTitle = null;

        // Mask 0x3 passes after setItem (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // Without an item all five properties stay null.
                if (item != null) {
                    // read item.endTime
                    eventEndTime = item.getEndTime();
                    // read item.track
                    eventTrack = item.getTrack();
                    // read item.day
                    eventDate = item.getDay();
                    // read item.title
                    eventTitle = item.getTitle();
                    // read item.startTime
                    eventStartTime = item.getStartTime();
                }


                // read item.startTime + " - " + item.endTime
                itemTimeRange = eventStartTime + " - " + eventEndTime;
                // read item.day + " " + @string/th_november + " - "
                itemDateLine = eventDate + " " + date.getResources().getString(R.string.th_november) + " - ";
        }
        // String concatenation turns nulls into the text null. For example, a null item shows
        // "null - null" as the time range, while start 09:30 and end 10:15 give "09:30 - 10:15".
        // The date line is the day, a space, the th_november string from date's resources, then "
        // - ".
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.date, itemDateLine);
            // Text value
            TextViewBindingAdapter.setText(this.mboundView3, itemTimeRange);
            // Text value read item.title
            TextViewBindingAdapter.setText(this.mboundView4, eventTitle);
            // Text value read item.track
            TextViewBindingAdapter.setText(this.track, eventTrack);
        }
    }
    
    /**
     * These overloads use DataBindingUtil's default component.
     */
    public static ItemSpeakerEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpeakerEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSpeakerEventBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_speaker_event, root, attachToRoot, bindingComponent);
    }
    public static ItemSpeakerEventBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpeakerEventBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes through bind for the tag check.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_speaker_event, null, false), bindingComponent);
    }
    public static ItemSpeakerEventBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpeakerEventBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the item_speaker_event tag, or without any tag, causes a
        // RuntimeException.
        if (!"layout/item_speaker_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpeakerEventBinding(bindingComponent, view);
    }
}
