/*
 * Binds one AttendeeListItemViewModel to an attendee row: picture, display name, country, a job
 * line that joins job title and company, and a FlowLayout of domain tags. The factories lead to
 * the constructor, which maps six views and calls invalidateAll. setItem and invalidateAll set
 * bits 0x1 or 0x2 and request a rebind. executeBindings takes and clears those bits, reads the
 * item, builds the job line through two conditional steps that record their branches in higher
 * bits of its local flag copy, and then writes every view.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.zenvevik.autobind.GroupingFunction;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.autobind.ViewHolderFactory;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.attendees.AttendeeListItemViewModel;
import net.zenvevik.howtoweb.ui.views.FlowLayout;
import net.zenvevik.ui.views.CircleImageView;
import net.zenvevik.ui.views.ExTextView;

public class ItemAttendeesListBinding extends ViewDataBinding {

    public static ItemAttendeesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAttendeesListBinding) DataBindingUtil.inflate(inflater, R.layout.item_attendees_list, root, attachToRoot, bindingComponent);
    }

    public static ItemAttendeesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_attendees_list, null, false), bindingComponent);
    }

    public static ItemAttendeesListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttendeesListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag other than exactly layout/item_attendees_list_0, null included, throws before
        // the binding is built.
        if (!"layout/item_attendees_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttendeesListBinding(bindingComponent, view);
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CircleImageView image;
    public final ExTextView job;
    public final ExTextView location;
    public final ExTextView name;
    private AttendeeListItemViewModel mItem;
    /**
     * Only bits 0x1 (setItem) and 0x2 (invalidateAll) live in this field; executeBindings ORs 0x4
     * to 0x20 into its local copy only.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    private final FlowLayout mboundView5;

    public ItemAttendeesListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 root, 1 picture, 2 name, 3 job, 4 location, 5 tag FlowLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (CircleImageView) bindings[1];
        this.image.setTag(null);
        this.job = (ExTextView) bindings[3];
        this.job.setTag(null);
        this.location = (ExTextView) bindings[4];
        this.location.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (FlowLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.name = (ExTextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still passes the 0x3 mask, so every view
            // is rewritten.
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
            // Returns false for any id but BR.item; a value of another type throws
            // ClassCastException on the cast.
            case BR.item :
                setItem((net.zenvevik.howtoweb.ui.attendees.AttendeeListItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(AttendeeListItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock executeBindings uses to take the flags; several calls before one
            // pass bind only the last item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public AttendeeListItemViewModel getItem() {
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
            // Reads and zeroes the flags in one locked step, so later bits lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean itemJobTitleStringsEmpty = false;
        java.lang.String itemCountry = null;
        java.lang.String itemJobTitleStringsEmptyString = null;
        java.lang.String itemCompany = null;
        java.lang.String itemImageUrl = null;
        java.util.List<net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel> itemDomains = null;
        java.lang.String itemDisplayName = null;
        boolean itemJobTitleOrCompanyEmpty = false;
        java.lang.String itemJobTitleAndCompany = null;
        net.zenvevik.howtoweb.ui.attendees.AttendeeListItemViewModel item = mItem;
        java.lang.String itemJobTitle = null;
        boolean itemCompanyStringsEmpty = false;

        // Each property is read once with a null fallback, so a null item leaves every reference
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Item.JobTitle
            itemJobTitle = item != null ? item.getJobTitle() : null;
            // read Item.Country
            itemCountry = item != null ? item.getCountry() : null;
            // read Item.ImageUrl
            itemImageUrl = item != null ? item.getImageUrl() : null;
            // read Item.DisplayName
            itemDisplayName = item != null ? item.getDisplayName() : null;
            // read Item.Company
            itemCompany = item != null ? item.getCompany() : null;
            // read Item.Domains
            itemDomains = item != null ? item.getDomains() : null;

            // read (Item.JobTitle).equals("")
            itemJobTitleStringsEmpty = itemJobTitle != null ? itemJobTitle.equals("") : false;
            // Records which branch the job-title test took: 0x20 for a title exactly "", 0x10
            // otherwise, a null title included. Only the 0x10 path goes on to test the company.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemJobTitleStringsEmpty) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // The company is tested only when the title was not ""; after an empty title
        // itemCompanyStringsEmpty stays false, because the title result alone then decides the
        // separator.
        if ((dirtyFlags & 0x10L) != 0) {

                // read Item.Company.equals("")
                itemCompanyStringsEmpty = itemCompany != null ? itemCompany.equals("") : false;
        }
        // The separator is dropped when either part is exactly "". For example, "Dev" with "Acme"
        // gives "Dev, Acme", "" with "Acme" gives "Acme", and "Dev" with "" gives "Dev".
        if ((dirtyFlags & 0x3L) != 0) {

                // read (Item.JobTitle.equals("")) ? true : Item.Company.equals("")
                itemJobTitleOrCompanyEmpty = itemJobTitleStringsEmpty ? itemJobTitleStringsEmpty : itemCompanyStringsEmpty;
                // In the local copy, 0x8 marks the branch without a separator and 0x4 the comma
                // branch.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemJobTitleOrCompanyEmpty) {
                            dirtyFlags |= 0x8L;
                    } else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read ((Item.JobTitle.equals("")) ? true : Item.Company.equals("")) ? "" : ", "
                itemJobTitleStringsEmptyString = itemJobTitleOrCompanyEmpty ? "" : ", ";

                // read Item.JobTitle + ((Item.JobTitle.equals("")) ? true : Item.Company.equals("")) ? "" : ", " + Item.Company
                itemJobTitleAndCompany = itemJobTitle + itemJobTitleStringsEmptyString + itemCompany;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the image URL together with the ph_card_pic drawable, resolved from the image
            // view's resources.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setPictureUrl(this.image, itemImageUrl, android.databinding.DynamicUtil.getDrawableFromResource(this.image, net.zenvevik.howtoweb.R.drawable.ph_card_pic));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.job, itemJobTitleAndCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.location, itemCountry);
            // Hands the domain list and the item_attendees_list_tag_mine row layout to the
            // FlowLayout, passing 0 and no view holder factory, click listener or grouping
            // function.
            net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.mboundView5, itemDomains, net.zenvevik.howtoweb.R.layout.item_attendees_list_tag_mine, 0, (ViewHolderFactory) null, (OnItemClickedListener) null, (GroupingFunction) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemDisplayName);
        }
    }
}
