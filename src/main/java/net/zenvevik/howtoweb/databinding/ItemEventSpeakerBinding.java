/*
 * Shows an Attendee in a speaker row: avatar image, display name and a line made of job title and
 * company. setItem stores the attendee and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings reads the attendee's profile and writes all three views when either bit is set.
 * Nothing watches the attendee, so edits to it or its profile show up only after setItem or
 * invalidateAll.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DynamicUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.bindsuport.BindingAdapters;

public class ItemEventSpeakerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final net.zenvevik.ui.views.CircleImageView circleImage;
    private final android.widget.LinearLayout speakerLayout;
    private final net.zenvevik.ui.views.ExTextView jobTitleView;
    public final net.zenvevik.ui.views.ExTextView name;
    // variables
    private net.zenvevik.howtoweb.models.Attendee mItem;
    private long mDirtyFlags = -1;

    public ItemEventSpeakerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four tagged views: index 0 is the root LinearLayout, 1 the avatar, 2 the name and 3 the
        // job title line.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.circleImage = (net.zenvevik.ui.views.CircleImageView) bindings[1];
        this.circleImage.setTag(null);
        this.speakerLayout = (android.widget.LinearLayout) bindings[0];
        this.speakerLayout.setTag(null);
        this.jobTitleView = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.jobTitleView.setTag(null);
        this.name = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 on its own makes the next pass rewrite every view from the current
                // mItem.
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
                setItem((net.zenvevik.howtoweb.models.Attendee) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(net.zenvevik.howtoweb.models.Attendee Item) {
        // Only the reference is stored; no observer is registered for the attendee.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.models.Attendee getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a setItem during binding schedules
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String companyProfileCompany = null;
        java.lang.String jobTitleProfileJobTitle = null;
        java.lang.String profileJobTitleJavaLangStringCompanyProfileCompany = null;
        net.zenvevik.howtoweb.models.Attendee item = mItem;
        java.lang.String profileDisplayName = null;
        net.zenvevik.howtoweb.models.Profile itemProfile = null;
        java.lang.String profileImageUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // All values come through item.getProfile(); a null item or a null profile leaves
            // name, image URL, job title and company null.
            if (item != null) {
                // read item.profile
                itemProfile = item.getProfile();
            }
            if (itemProfile != null) {
                // read item.profile.displayName
                profileDisplayName = itemProfile.getDisplayName();
                // read item.profile.company
                companyProfileCompany = itemProfile.getCompany();
                // read item.profile.jobTitle
                jobTitleProfileJobTitle = itemProfile.getJobTitle();
                // read item.profile.imageUrl
                profileImageUrl = itemProfile.getImageUrl();
            }
        // read item.profile.jobTitle + ", "
        profileJobTitleJavaLangStringCompanyProfileCompany = jobTitleProfileJobTitle + ", ";
        // read item.profile.jobTitle + ", " + item.profile.company
        profileJobTitleJavaLangStringCompanyProfileCompany = profileJobTitleJavaLangStringCompanyProfileCompany + companyProfileCompany;
        }
        // The job line is the job title, a comma and a space, then the company; for example
        // "Designer" and "Studio" give "Designer, Studio".
        if ((dirtyFlags & 0x3L) != 0) {
            // The ph_user_round drawable is handed to BindingAdapters.setPictureUrl together with
            // the profile image URL, even when that URL is null.
            BindingAdapters.setPictureUrl(this.circleImage, profileImageUrl, DynamicUtil.getDrawableFromResource(circleImage, R.drawable.ph_user_round));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobTitleView, profileJobTitleJavaLangStringCompanyProfileCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, profileDisplayName);
        }
    }

    public static ItemEventSpeakerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventSpeakerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemEventSpeakerBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_event_speaker, root, attachToRoot, bindingComponent);
    }

    public static ItemEventSpeakerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventSpeakerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is validated.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_event_speaker, null, false), bindingComponent);
    }

    public static ItemEventSpeakerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventSpeakerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's root tag, so only a view from
        // item_event_speaker is accepted.
        if (!"layout/item_event_speaker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventSpeakerBinding(bindingComponent, view);
    }
}
