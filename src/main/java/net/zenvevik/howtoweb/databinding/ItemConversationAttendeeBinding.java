/*
 * Binds a ChatViewModel to a conversation-attendee card. The card has a profile picture, a "job
 * title, company" line, country, a FlowLayout of domains, bio, an interests label and FlowLayout,
 * and a "waiting for a reply" row. setItem registers the model as observed slot 0. Property
 * changes then come back through onFieldChange and onChangeItem, which map contact,
 * contactDomains, contactInterests and waitingReply to dirty bits 0x4 to 0x20. executeBindings
 * combines each of those bits with the item bit 0x1 and the whole-binding bit 0x40 into masks
 * (0x45, 0x49, 0x51, 0x61), so it refreshes only the view groups fed by what changed. Higher bits
 * from 0x80 up are set only on the local copy during a pass, to record null checks.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;

public class ItemConversationAttendeeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final net.zenvevik.ui.views.CircleImageView circleImage;
    private final android.widget.LinearLayout mboundView0;
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    private final net.zenvevik.howtoweb.ui.views.FlowLayout mboundView4;
    private final net.zenvevik.ui.views.ExTextView mboundView5;
    private final net.zenvevik.ui.views.ExTextView mboundView6;
    private final net.zenvevik.howtoweb.ui.views.FlowLayout mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final net.zenvevik.ui.views.ExTextView mboundView9;
    // variables
    private net.zenvevik.howtoweb.ui.chat.ChatViewModel mItem;

    public ItemConversationAttendeeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed-object slot, which setItem fills at index 0
        // with the current model.
        super(bindingComponent, root, 1);
        // Ten views are mapped by their binding-tag index, 0 to 9; index 0 is the root
        // LinearLayout and index 1 the circle image.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.circleImage = (net.zenvevik.ui.views.CircleImageView) bindings[1];
        this.circleImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.zenvevik.howtoweb.ui.views.FlowLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (net.zenvevik.ui.views.ExTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (net.zenvevik.howtoweb.ui.views.FlowLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (net.zenvevik.ui.views.ExTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask that executeBindings tests (0x7d, 0x45, 0x49, 0x51,
                // 0x61), so this one bit rewrites every view.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                setItem((net.zenvevik.howtoweb.ui.chat.ChatViewModel) variable);
                break;
            // An onClick value is accepted, so true is returned, but it is not stored and has no
            // effect on this binding.
            case BR.onClick :
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setItem(net.zenvevik.howtoweb.ui.chat.ChatViewModel Item) {
        // Moves the observed slot 0 from the previous model to this one, so later property
        // notifications from this model reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.chat.ChatViewModel getItem() {
        return mItem;
    }

    public void setOnClick(android.view.View.OnClickListener OnClick) {
    }
    public android.view.View.OnClickListener getOnClick() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; notifications for any other slot return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((net.zenvevik.howtoweb.ui.chat.ChatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(net.zenvevik.howtoweb.ui.chat.ChatViewModel Item, int fieldId) {
        switch (fieldId) {
            // A whole-object notification raises the item bit, which is in every mask, so it acts
            // like setting a new model.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // item.contact
            case BR.contact: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // item.contactDomains
            case BR.contactDomains: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // item.contactInterests
            case BR.contactInterests: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // item.waitingReply
            case BR.waitingReply: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        // Returning true in the cases above asks the base class to schedule a rebind; an unlisted
        // property id returns false and triggers nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps notifications that arrive
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Integer> itemContactProfileDomains = null;
        java.lang.String itemContactProfileCountry = null;
        boolean itemContactProfileBioEmpty = false;
        boolean itemContactProfileCompanyIsNull = false;
        net.zenvevik.howtoweb.models.Profile itemContactProfile = null;
        net.zenvevik.howtoweb.ui.chat.ChatViewModel Item = mItem;
        java.lang.String itemContactProfileJobTitle = null;
        java.util.List<java.lang.String> contactInterests = null;
        java.lang.String jobTitleAndCompany = null;
        boolean itemContactProfileCountryNotNull = false;
        net.zenvevik.howtoweb.models.Contact itemContact = null;
        boolean waitingReply = false;
        java.lang.String itemContactProfileImageUrl = null;
        boolean itemContactProfileBioNotEmpty = false;
        boolean itemContactProfileIsJobTitleNull = false;
        java.lang.String javaLangStringWaitingForAReplyFromContactProfileDisplayName = null;
        boolean itemContactProfileDomainsNotNull = false;
        boolean itemContactProfileInterestsNotNull = false;
        java.lang.String itemContactProfileCompany = null;
        java.util.List<java.lang.String> contactDomains = null;
        java.util.List<java.lang.Integer> itemContactProfileInterests = null;
        java.lang.String itemContactProfileBio = null;
        java.lang.String itemContactProfileDisplayName = null;

        // 0x7d is 0x1 | 0x4 | 0x8 | 0x10 | 0x20 | 0x40, so this block runs whenever any value read
        // from the model may have changed.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x51 is item, contactInterests or whole-binding.
            if ((dirtyFlags & 0x51L) != 0) {



                    if (Item != null) {
                        // read item.contactInterests
                        contactInterests = Item.getContactInterests();
                    }
            }
            // 0x45 is item, contact or whole-binding. Each link of item.contact.profile is
            // null-checked, so a missing model, contact or profile leaves every profile local at
            // null or false.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (Item != null) {
                        // read item.contact
                        itemContact = Item.getContact();
                    }


                    if (itemContact != null) {
                        // read item.contact.profile
                        itemContactProfile = itemContact.getProfile();
                    }


                    if (itemContactProfile != null) {
                        // read item.contact.profile.domains
                        itemContactProfileDomains = itemContactProfile.getDomains();
                        // read item.contact.profile.country
                        itemContactProfileCountry = itemContactProfile.getCountry();
                        // read item.contact.profile.jobTitle
                        itemContactProfileJobTitle = itemContactProfile.getJobTitle();
                        // read item.contact.profile.imageUrl
                        itemContactProfileImageUrl = itemContactProfile.getImageUrl();
                        // read item.contact.profile.company
                        itemContactProfileCompany = itemContactProfile.getCompany();
                        // read item.contact.profile.interests
                        itemContactProfileInterests = itemContactProfile.getInterests();
                        // read item.contact.profile.bio
                        itemContactProfileBio = itemContactProfile.getBio();
                        // read item.contact.profile.displayName
                        itemContactProfileDisplayName = itemContactProfile.getDisplayName();
                    }


                    // read item.contact.profile.domains == null
                    boolean itemContactProfileIsDomainsNull = itemContactProfileDomains == null;
                    // read item.contact.profile.country == null
                    boolean itemContactProfileIsCountryNull = itemContactProfileCountry == null;
                    // read item.contact.profile.jobTitle == null
                    itemContactProfileIsJobTitleNull = itemContactProfileJobTitle == null;
                    // read item.contact.profile.interests == null
                    boolean itemContactProfileIsInterestsNull = itemContactProfileInterests == null;


                    // Java string concatenation turns a null name into the text "null". For
                    // example, with no profile this yields "Waiting for a reply from null".
                    javaLangStringWaitingForAReplyFromContactProfileDisplayName = ("Waiting for a reply from " + itemContactProfileDisplayName);
                // These bits go only into the local dirtyFlags and record which branch of each
                // null check was taken; mDirtyFlags is not touched. For example, a job title
                // "Engineer" sets 0x80, which enables the company check further down.
                if((dirtyFlags & 0x45L) != 0) {
                    if(itemContactProfileIsDomainsNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(itemContactProfileIsCountryNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(itemContactProfileIsJobTitleNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(itemContactProfileIsInterestsNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // A null bio leaves itemContactProfileBioEmpty false, so bioNotEmpty becomes
                    // true and the bio view is made visible with null text; only an exactly empty
                    // string hides it.
                    if (itemContactProfileBio != null) {
                        // read item.contact.profile.bio.equals("")
                        itemContactProfileBioEmpty = itemContactProfileBio.equals("");
                    }

                    // read item.contact.profile.domains != null
                    itemContactProfileDomainsNotNull = !itemContactProfileIsDomainsNull;
                    // read item.contact.profile.country != null
                    itemContactProfileCountryNotNull = !itemContactProfileIsCountryNull;
                    // read item.contact.profile.interests != null
                    itemContactProfileInterestsNotNull = !itemContactProfileIsInterestsNull;
                    // read !item.contact.profile.bio.equals("")
                    itemContactProfileBioNotEmpty = !itemContactProfileBioEmpty;
            }
            // 0x61 is item, waitingReply or whole-binding; with a null model waitingReply stays
            // false.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (Item != null) {
                        // read item.waitingReply
                        waitingReply = Item.isWaitingReply();
                    }
            }
            // 0x49 is item, contactDomains or whole-binding.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (Item != null) {
                        // read item.contactDomains
                        contactDomains = Item.getContactDomains();
                    }
            }
        }
        // 0x80 is set only when this pass found a non-null job title. Otherwise the company check
        // is skipped and companyIsNull stays false, which does not matter because the
        // job-title-null test below short-circuits first.
        if ((dirtyFlags & 0x80L) != 0) {

                // read item.contact.profile.company == null
                itemContactProfileCompanyIsNull = itemContactProfileCompany == null;
        }
        // Nulls become empty strings, and the ", " separator appears only when both parts are
        // present. For example, "Engineer" plus "Studio" gives "Engineer, Studio", null plus
        // "Studio" gives "Studio", and "Engineer" plus null gives "Engineer".
        if ((dirtyFlags & 0x45L) != 0) {

                // read item.contact.profile.jobTitle == null || item.contact.profile.company == null
                boolean itemContactProfileIsJobTitleOrCompanyNull = itemContactProfileIsJobTitleNull ? true : itemContactProfileCompanyIsNull;
            if((dirtyFlags & 0x45L) != 0) {
                if(itemContactProfileIsJobTitleOrCompanyNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // separator between job title and company, only when both are present
                java.lang.String separator = itemContactProfileIsJobTitleOrCompanyNull ? "" : ", ";

                jobTitleAndCompany = (itemContactProfileJobTitle != null ? itemContactProfileJobTitle : "") + separator
                        + (itemContactProfileCompany != null ? itemContactProfileCompany : "");
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Every view here depends only on the contact profile, so all of them share the 0x45
            // mask. setPictureUrl receives the ph_card_pic drawable along with the URL.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setPictureUrl(this.circleImage, itemContactProfileImageUrl, android.databinding.DynamicUtil.getDrawableFromResource(this.circleImage, R.drawable.ph_card_pic));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, jobTitleAndCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemContactProfileCountry);
            // The country view is shown whenever country is non-null, even if it is an empty
            // string.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView3, itemContactProfileCountryNotNull);
            // The domains container's visibility comes from profile.domains, while the domains
            // shown in it come from item.getContactDomains below, under a different mask.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView4, itemContactProfileDomainsNotNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemContactProfileBio);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView5, itemContactProfileBioNotEmpty);
            // The interests label and the interests FlowLayout are both shown or hidden by the
            // same flag, whether profile.interests is null.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView6, itemContactProfileInterestsNotNull);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView7, itemContactProfileInterestsNotNull);
            this.mboundView9.setText(javaLangStringWaitingForAReplyFromContactProfileDisplayName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Fills the domains FlowLayout with one item_domain_gray view per entry of
            // contactDomains, with no view-holder factory, click listener or grouping function.
            net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.mboundView4, contactDomains, R.layout.item_domain_gray, 0, (net.zenvevik.autobind.ViewHolderFactory) null, (net.zenvevik.autobind.OnItemClickedListener) null, (net.zenvevik.autobind.GroupingFunction) null);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Interests use the same item layout and null collaborators as domains, and refresh
            // only under the 0x51 mask.
            net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.mboundView7, contactInterests, R.layout.item_domain_gray, 0, (net.zenvevik.autobind.ViewHolderFactory) null, (net.zenvevik.autobind.OnItemClickedListener) null, (net.zenvevik.autobind.GroupingFunction) null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The waiting-reply row is hidden when the model is null, because waitingReply stays
            // false.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView8, waitingReply);
        }
    }

    public static ItemConversationAttendeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConversationAttendeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this binding type from R.layout.item_conversation_attendee and
        // attaches to root only when attachToRoot is true.
        return (ItemConversationAttendeeBinding) DataBindingUtil.inflate(inflater, R.layout.item_conversation_attendee,
                root, attachToRoot, bindingComponent);
    }

    public static ItemConversationAttendeeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConversationAttendeeBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result to bind, so the layout tag is checked.
        return bind(inflater.inflate(R.layout.item_conversation_attendee, null, false), bindingComponent);
    }

    public static ItemConversationAttendeeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConversationAttendeeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Roots of item_conversation_attendee carry this tag; any other or missing tag raises
        // RuntimeException before the constructor maps the views.
        if (!"layout/item_conversation_attendee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConversationAttendeeBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): item.contact
        flag 3 (0x8L): item.contactDomains
        flag 4 (0x10L): item.contactInterests
        flag 5 (0x20L): item.waitingReply
        flag 6 (0x40L): com.android.databinding.library.baseAdapters.BR._all
        flag 7 (0x80L): item.contact.profile.jobTitle != null
        flag 8 (0x100L): item.contact.profile.jobTitle == null
        flag 9 (0x200L): separator ", "
        flag 10 (0x400L): separator ""
        flag 11 (0x800L): item.contact.profile.country != null
        flag 12 (0x1000L): item.contact.profile.country == null
        flag 13 (0x2000L): item.contact.profile.domains != null
        flag 14 (0x4000L): item.contact.profile.domains == null
        flag 15 (0x8000L): item.contact.profile.interests != null
        flag 16 (0x10000L): item.contact.profile.interests == null
    flag mapping end*/
}
