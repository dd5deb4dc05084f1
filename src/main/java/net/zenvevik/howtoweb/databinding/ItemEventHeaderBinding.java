/*
 * Binds an EventViewModel to a header with title, speaker-names subtitle and description views.
 * setItem registers the model as observed field 0; a whole-object change sets dirty bit 0x1, a
 * change of the speakersNames property sets bit 0x2, and invalidateAll sets bit 0x4.
 * executeBindings refreshes title and description only for bits 0x1 or 0x4, while the subtitle is
 * refreshed for any of the three, so a speakersNames change leaves the event texts untouched.
 */
package net.zenvevik.howtoweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;

public class ItemEventHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout headerLayout;
    private final net.zenvevik.ui.views.ExTextView descriptionView;
    public final net.zenvevik.ui.views.ExTextView subtitle;
    public final net.zenvevik.ui.views.ExTextView title;
    // variables
    private net.zenvevik.howtoweb.ui.event.EventViewModel mItem;
    private long mDirtyFlags = -1;

    public ItemEventHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observer slot, filled by setItem through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Four tagged views: index 0 is the root LinearLayout, 1 the title, 2 the subtitle and 3
        // the description.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.descriptionView = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.descriptionView.setTag(null);
        this.subtitle = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.subtitle.setTag(null);
        this.title = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 lies in both masks that executeBindings tests, 0x5 and 0x7, so a full
                // refresh updates all three texts.
                mDirtyFlags = 0x4L;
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
                setItem((net.zenvevik.howtoweb.ui.event.EventViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(net.zenvevik.howtoweb.ui.event.EventViewModel Item) {
        // Moves the observer in slot 0 to the new model, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.event.EventViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((net.zenvevik.howtoweb.ui.event.EventViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(net.zenvevik.howtoweb.ui.event.EventViewModel Item, int fieldId) {
        // A whole-object change sets bit 0x1 and a speakersNames change sets bit 0x2; any other
        // single property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == BR.speakersNames) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a notification arriving during
            // binding sets fresh bits for another pass.
            mDirtyFlags = 0;
        }
        net.zenvevik.howtoweb.models.Event eventItemEvent = null;
        net.zenvevik.howtoweb.ui.event.EventViewModel item = mItem;
        java.lang.String eventDescription = null;
        java.lang.String speakersNames = null;
        java.lang.String eventTitle = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // After only a speakersNames notification the flags are 0x2, and 0x2 & 0x5 is 0, so
            // the event is not read and title and description keep their current text.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    eventItemEvent = item.getEvent();
                }
                // A null item or a null event leaves title and description null, and those nulls
                // are still written when bit 0x1 or 0x4 is set.
                if (eventItemEvent != null) {
                    eventDescription = eventItemEvent.getDescription();
                    eventTitle = eventItemEvent.getTitle();
                }
            }
            // Speaker names are read whenever any of the three bits is set, including a plain item
            // change.
            if (item != null) {
                speakersNames = item.getSpeakersNames();
            }
        }
        // Same 0x5 mask as the read above, so the views are written only when their values were
        // read.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, eventDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, eventTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, speakersNames);
        }
    }

    public static ItemEventHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemEventHeaderBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_event_header, root, attachToRoot, bindingComponent);
    }

    public static ItemEventHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is validated.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_event_header, null, false), bindingComponent);
    }

    public static ItemEventHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's root tag, so only a view from
        // item_event_header is accepted.
        if (!"layout/item_event_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventHeaderBinding(bindingComponent, view);
    }
}
