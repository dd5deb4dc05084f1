/*
 * Binds one founder row to an Attendee. The profile picture goes to circleImage with a round user
 * placeholder, the display name goes to name, and the job title and company, joined by a comma, go
 * to the third text view. setItem only stores the attendee, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later reads the profile and fills all three views at once. Nothing is
 * watched as an observable, so a change inside an Attendee or Profile appears only after setItem
 * or invalidateAll is called again.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Attendee;

/**
 * circleImage and name are public so callers can reach them directly, while the row root and the
 * subtitle view stay private.
 */
public class ItemStartupFounderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    public final net.zenvevik.ui.views.CircleImageView circleImage;
    public final net.zenvevik.ui.views.ExTextView name;
    // variables
    private Attendee mItem;

    /**
     * Zero observable slots are used, which is why onFieldChange can always return false. In the
     * bindings array, index 1 is the picture, 2 is the name and 3 is the subtitle.
     */
    public ItemStartupFounderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.circleImage = (net.zenvevik.ui.views.CircleImageView) bindings[1];
        this.circleImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 and setItem's 0x1 both fall inside the 0x3 mask, so either one triggers a complete
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only BR.item is accepted, and other ids return false without changing anything. A value that
     * is not an Attendee fails in the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // item
                case BR.item :
                    setItem((net.zenvevik.howtoweb.models.Attendee) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * The attendee is stored before the flag is set, so the pass that follows reads the new value.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so an update during the pass leaves fresh
     * bits for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.howtoweb.models.Attendee item = mItem;
        java.lang.String itemProfileJobTitleJavaLangStringItemProfileCompany = null;
        java.lang.String itemProfileImageUrl = null;
        net.zenvevik.howtoweb.models.Profile itemProfile = null;
        java.lang.String itemProfileDisplayName = null;
        java.lang.String itemProfileJobTitle = null;
        java.lang.String itemProfileJobTitleJavaLangString = null;
        java.lang.String itemProfileCompany = null;

        // There are only two dirty bits, so whenever the pass has work to do, every nested 0x3
        // test passes as well.
        if ((dirtyFlags & 0x3L) != 0) {

                if ((dirtyFlags & 0x3L) != 0) {
                    // With a null attendee or a null profile, all four strings stay null.
                    if(item != null) {
                        // read item.profile
                        itemProfile = item.getProfile();
                    }


                    if ((dirtyFlags & 0x3L) != 0) {
                        if(itemProfile != null) {
                            // read item.profile.imageUrl
                            itemProfileImageUrl = itemProfile.getImageUrl();
                            // read item.profile.displayName
                            itemProfileDisplayName = itemProfile.getDisplayName();
                            // read item.profile.jobTitle
                            itemProfileJobTitle = itemProfile.getJobTitle();
                            // read item.profile.company
                            itemProfileCompany = itemProfile.getCompany();
                        }
                    }


                    // Example: the title "CTO" becomes "CTO, ". Java string concatenation writes a
                    // null title as "null", so the result is "null, ".
                    if ((dirtyFlags & 0x3L) != 0) {
                        // read (item.profile.jobTitle) + (", ")
                        itemProfileJobTitleJavaLangString = (itemProfileJobTitle) + (", ");
                    }


                    // Continuing the example, "CTO, " plus "Acme" gives "CTO, Acme". With no
                    // profile at all, the text becomes "null, null".
                    if ((dirtyFlags & 0x3L) != 0) {
                        // read ((item.profile.jobTitle) + (", ")) + (item.profile.company)
                        itemProfileJobTitleJavaLangStringItemProfileCompany = (itemProfileJobTitleJavaLangString) + (itemProfileCompany);
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture URL is handed over along with the ph_user_round drawable, and it may be
            // null.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setPictureUrl(this.circleImage, itemProfileImageUrl, DynamicUtil.getDrawableFromResource(circleImage, R.drawable.ph_user_round));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemProfileJobTitleJavaLangStringItemProfileCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemProfileDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static ItemStartupFounderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemStartupFounderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemStartupFounderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_startup_founder, root, attachToRoot, bindingComponent);
    }
    public static ItemStartupFounderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout is inflated with no parent and without attaching, and the root tag is then
     * checked in bind.
     */
    public static ItemStartupFounderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_startup_founder, null, false), bindingComponent);
    }
    public static ItemStartupFounderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag of this layout; otherwise a RuntimeException is thrown that
     * names the tag it found.
     */
    public static ItemStartupFounderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_startup_founder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStartupFounderBinding(bindingComponent, view);
    }
}
