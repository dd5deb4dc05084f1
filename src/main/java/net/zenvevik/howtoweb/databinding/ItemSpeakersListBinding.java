/*
 * Shows an Attendee's profile in a row: a circular picture, a display name, a job title and a
 * company. setItem and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes those bits under the object lock, walks from the item to its Profile, and
 * writes all four views in one pass. The image is handed to BindingAdapters.setPictureUrl together
 * with a placeholder drawable. The static factories inflate item_speakers_list or wrap an existing
 * root after checking its tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.models.Profile;

public class ItemSpeakersListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    private final android.widget.LinearLayout mboundView0;
    private final net.zenvevik.ui.views.CircleImageView picture;
    private final net.zenvevik.ui.views.ExTextView title;
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    private final net.zenvevik.ui.views.ExTextView mboundView4;
    private Attendee mItem;
    
    // every flag is dirty until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSpeakersListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five bound views: index 0 is the root layout, 1 the picture, 2 the title, 3 the job
        // title and 4 the company.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on each view after mapBindings has picked it up.
        this.mboundView0.setTag(null);
        this.picture = (net.zenvevik.ui.views.CircleImageView) bindings[1];
        this.picture.setTag(null);
        this.title = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.title.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass, so the picture and texts are written once even with
        // no attendee.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with setItem and executeBindings under this lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pending update that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item is the only variable, and any other id returns false. An object that is not an
        // Attendee throws at the cast.
        switch(variableId) {
            // item variable
            case BR.item :
                setItem((Attendee) variable);
                return true;
        }
        return false;
    }
    
    /**
     * The attendee is stored before bit 0x1 is set, so the scheduled pass reads it. Null is
     * accepted.
     */
    public void setItem(Attendee Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public Attendee getItem() {
        return mItem;
    }
    
    /**
     * No observable fields are registered (0 was given to the base constructor), so field changes
     * never trigger work.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen together, so a setItem racing with this pass keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileCompany = null;
        java.lang.String profileImageUrl = null;
        Attendee item = mItem;
        java.lang.String profileJobTitle = null;
        Profile profile = null;
        java.lang.String profileDisplayName = null;

        // Either the item bit 0x1 or the refresh bit 0x2 makes this pass read the profile.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null attendee leaves profile null, which skips the next block.
                if (item != null) {
                    // read item.profile
                    profile = item.getProfile();
                }


                // A null profile, whether from a null item or from getProfile, leaves all four
                // strings null.
                if (profile != null) {
                    // read item.profile.imageUrl
                    profileImageUrl = profile.getImageUrl();
                    // read item.profile.displayName
                    profileDisplayName = profile.getDisplayName();
                    // read item.profile.jobTitle
                    profileJobTitle = profile.getJobTitle();
                    // read item.profile.company
                    profileCompany = profile.getCompany();
                }
        }
        // The same 0x3 mask guards the writes, so they run exactly when the reads above ran.
        if ((dirtyFlags & 0x3L) != 0) {

            // The ph_user_round drawable is resolved on every pass and passed along with the URL,
            // which may be null.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setPictureUrl(this.picture, profileImageUrl, DynamicUtil.getDrawableFromResource(picture, R.drawable.ph_user_round));
            // Text value read item.profile.displayName
            this.title.setText(profileDisplayName);
            // Text value read item.profile.jobTitle
            this.mboundView3.setText(profileJobTitle);
            // Text value read item.profile.company
            this.mboundView4.setText(profileCompany);
        }
    }
    
    public static ItemSpeakersListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpeakersListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSpeakersListBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_speakers_list, root, attachToRoot, bindingComponent);
    }
    public static ItemSpeakersListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpeakersListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_speakers_list, null, false), bindingComponent);
    }
    public static ItemSpeakersListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpeakersListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_speakers_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpeakersListBinding(bindingComponent, view);
    }
}
