/*
 * Binds a SwipeItemViewModel to the attendee swipe card. It finds the card's views once and keeps
 * the current item. On each rebind it reads the item's fields and writes the name, picture,
 * subtitle, bio, two tag lists and the styling of the want-to-meet view. setItem and invalidateAll
 * only raise bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the object lock and does the writing. The static inflate and bind methods
 * create an instance from the item_swipe_attendee layout.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;

public class ItemSwipeAttendeeBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 8 to 12 are filled by id lookup, while
     * slots 0 to 7 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.card_bg, 8);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.item_swipe_left_indicator, 9);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.item_swipe_right_indicator, 10);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.name, 11);
        sViewsWithIds.put(net.zenvevik.howtoweb.R.id.fl_button_box, 12);
    }
    // views
    public final android.view.View cardBg;
    public final net.zenvevik.ui.views.CircleImageView circleImage;
    public final net.zenvevik.ui.views.ExTextView exTextView2;
    public final android.widget.FrameLayout flButtonBox;
    public final net.zenvevik.ui.views.ExTextView itemSwipeLeftIndicator;
    public final net.zenvevik.ui.views.ExTextView itemSwipeRightIndicator;
    public final android.widget.LinearLayout name;
    public final net.zenvevik.howtoweb.ui.views.FlowLayout tagsMe;
    public final net.zenvevik.howtoweb.ui.views.FlowLayout tagsOthers;
    public final net.zenvevik.ui.views.ExTextView wantToMeet;
    // variables
    private net.zenvevik.howtoweb.ui.swipe.SwipeItemViewModel mItem;

    /**
     * Bit 0x1 means the item changed and 0x2 means a full refresh. Starting at -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    private final android.widget.FrameLayout rootLayout;
    private final net.zenvevik.ui.views.ExTextView subtitleView;
    private final net.zenvevik.ui.views.ExTextView bioView;

    public ItemSwipeAttendeeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count, indices 0 to 12. Each cast below must match the view type at that
        // slot, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cardBg = (android.view.View) bindings[8];
        this.circleImage = (net.zenvevik.ui.views.CircleImageView) bindings[1];
        // Only views found through a binding tag have their tag cleared; views found by id keep
        // theirs.
        this.circleImage.setTag(null);
        this.exTextView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.exTextView2.setTag(null);
        this.flButtonBox = (android.widget.FrameLayout) bindings[12];
        this.itemSwipeLeftIndicator = (net.zenvevik.ui.views.ExTextView) bindings[9];
        this.itemSwipeRightIndicator = (net.zenvevik.ui.views.ExTextView) bindings[10];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.bioView = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.bioView.setTag(null);
        this.name = (android.widget.LinearLayout) bindings[11];
        this.tagsMe = (net.zenvevik.howtoweb.ui.views.FlowLayout) bindings[4];
        this.tagsMe.setTag(null);
        this.tagsOthers = (net.zenvevik.howtoweb.ui.views.FlowLayout) bindings[6];
        this.tagsOthers.setTag(null);
        this.wantToMeet = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.wantToMeet.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first bind, so the views show the item, or the null-item defaults, without
        // any outside call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also drops a pending 0x1. Both bits fall inside
                // the 0x3 mask in executeBindings, so the result is the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only BR.item is accepted, and any other id returns false. A value of the wrong type
            // for BR.item fails the cast with a ClassCastException.
            switch (variableId) {
                case BR.item :
                    setItem((net.zenvevik.howtoweb.ui.swipe.SwipeItemViewModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setItem(net.zenvevik.howtoweb.ui.swipe.SwipeItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any pending refresh bit set.
            mDirtyFlags |= 0x1L;
        }
        // Several setItem calls before the rebind runs lead to one executeBindings pass using the
        // last item stored.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.swipe.SwipeItemViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observable fields, so nothing here triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the shared flags under the lock means a setItem that lands during
        // the pass raises a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemJobTitle = null;
        boolean itemCompanyEmpty = false;
        boolean itemBioNull = false;
        java.lang.String itemBio = null;
        java.lang.String itemCountry = null;
        // The item is read once, so the whole pass works on one item even if setItem is called
        // meanwhile.
        net.zenvevik.howtoweb.ui.swipe.SwipeItemViewModel item = mItem;
        boolean itemBioNullOrEmpty = false;
        java.lang.String itemImageUrl = null;
        boolean itemBioEmpty = false;
        java.lang.String bioText = null;
        java.lang.String subtitleText = null;
        java.lang.String itemDisplayName = null;
        java.util.List<java.lang.String> itemInterests = null;
        java.lang.String itemCompany = null;
        int wantToMeetBackgroundColor = 0;
        boolean interestsEmpty = false;
        int interestsSize = 0;
        int wantToMeetTextColor = 0;
        java.util.List<net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel> itemDomains = null;
        boolean itemJobTitleEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every value stays null. The card then shows the disabled colors,
            // the empty_bio text and a subtitle that is just a line break, and the want-to-meet
            // view is hidden.
            if (item != null) {
                itemJobTitle = item.getJobTitle();
                itemBio = item.getBio();
                itemCountry = item.getCountry();
                itemImageUrl = item.getImageUrl();
                itemDisplayName = item.getDisplayName();
                itemInterests = item.getInterests();
                itemCompany = item.getCompany();
                itemDomains = item.getDomains();
            }
            itemJobTitleEmpty = net.zenvevik.core.util.Strings.isNullOrEmpty(itemJobTitle);
            itemBioNull = (itemBio == null);
            boolean itemDisplayNameNotNull = (itemDisplayName != null);
            // These bits live only in the local copy and choose which later branches run: 0x100
            // gates the company check and 0x4 gates the bio empty check.
            if(itemJobTitleEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if(itemBioNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            if(itemDisplayNameNotNull) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
                // A null interest list leaves interestsSize at 0, so it counts as empty, just like
                // an empty list.
                if(itemInterests != null) {
                    interestsSize = itemInterests.size();
                }
            // the button is only highlighted when the attendee has a display name
            wantToMeetBackgroundColor = itemDisplayNameNotNull ? android.databinding.DynamicUtil.getColorFromResource(wantToMeet, R.color.color_primary) : android.databinding.DynamicUtil.getColorFromResource(wantToMeet, R.color.text_disabled);
            // The text color uses the same display-name test, and both colors fall back to
            // text_disabled.
            wantToMeetTextColor = itemDisplayNameNotNull ? android.databinding.DynamicUtil.getColorFromResource(wantToMeet, R.color.color_primary_dark) : android.databinding.DynamicUtil.getColorFromResource(wantToMeet, R.color.text_disabled);
            // This drives setInvisible below, so with no interests the want-to-meet view is
            // hidden.
            interestsEmpty = (interestsSize == 0);
        }

        // the company only matters when there is a job title
        if ((dirtyFlags & 0x100L) != 0) {
            // This is reached only when the job title is non-empty. Otherwise itemCompanyEmpty
            // stays false, and the job-title test alone decides jobTitleOrCompanyEmpty.
            itemCompanyEmpty = net.zenvevik.core.util.Strings.isNullOrEmpty(itemCompany);
        }

        // Bit 0x4 means the bio is non-null. Only exactly "" counts as empty, so a bio of " " is
        // shown as is.
        if ((dirtyFlags & 0x4L) != 0 && itemBio != null) {
            itemBioEmpty = itemBio.equals("");
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The bio counts as missing when it is null or exactly "".
            itemBioNullOrEmpty = itemBioNull ? true : itemBioEmpty;
            // This is true when either part is empty. For example, a null job title with company
            // "Acme" gives no separator, and "Acme" stands alone on the first line.
            boolean jobTitleOrCompanyEmpty = itemJobTitleEmpty ? true : itemCompanyEmpty;
            if(itemBioNullOrEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if(jobTitleOrCompanyEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // "jobTitle, company\ncountry", without the separator when one of them is missing
            java.lang.String separator = jobTitleOrCompanyEmpty ? "" : ", ";
            // Example: "Dev", "Acme", "Paris" gives "Dev, Acme\nParis". With an empty company it
            // gives "Dev\nParis".
            // A missing part is left out.
            java.lang.String jobTitleWithSeparator = (itemJobTitle == null ? "" : itemJobTitle) + separator;
            java.lang.String jobTitleAndCompany = jobTitleWithSeparator + (itemCompany == null ? "" : itemCompany);
            // The line break is appended whatever the parts hold. A missing country leaves the
            // text ending in "\n", and with all three parts missing the subtitle is just "\n".
            java.lang.String jobTitleAndCompanyLine = jobTitleAndCompany + "\n";
            subtitleText = jobTitleAndCompanyLine + (itemCountry == null ? "" : itemCountry);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A missing bio shows the empty_bio string resource instead.
            bioText = itemBioNullOrEmpty ? bioView.getResources().getString(R.string.empty_bio) : itemBio;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the image URL with ph_card_pic as the placeholder drawable; a null item gives
            // a null URL here.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setPictureUrl(this.circleImage, itemImageUrl, android.databinding.DynamicUtil.getDrawableFromResource(circleImage, R.drawable.ph_card_pic));
            this.exTextView2.setText(itemDisplayName);
            this.subtitleView.setText(subtitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bioView, bioText);
            // Domains fill tagsMe using item_attendees_list_tag_mine rows, with no view holder
            // factory, click listener or grouping.
            net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.tagsMe, itemDomains, R.layout.item_attendees_list_tag_mine, 0, (net.zenvevik.autobind.ViewHolderFactory) null, (net.zenvevik.autobind.OnItemClickedListener) null, (net.zenvevik.autobind.GroupingFunction) null);
            // Interests fill tagsOthers using their own row layout,
            // item_attendees_list_tag_others.
            net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.tagsOthers, itemInterests, R.layout.item_attendees_list_tag_others, 0, (net.zenvevik.autobind.ViewHolderFactory) null, (net.zenvevik.autobind.OnItemClickedListener) null, (net.zenvevik.autobind.GroupingFunction) null);
            // The chosen color is wrapped in a drawable and set as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.wantToMeet, android.databinding.adapters.Converters.convertColorToDrawable(wantToMeetBackgroundColor));
            this.wantToMeet.setTextColor(wantToMeetTextColor);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setInvisible(this.wantToMeet, interestsEmpty);
        }
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeAttendeeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeAttendeeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns its binding.
        return android.databinding.DataBindingUtil.<ItemSwipeAttendeeBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_swipe_attendee, root, attachToRoot, bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeAttendeeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeAttendeeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_swipe_attendee, null, false), bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeAttendeeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.ItemSwipeAttendeeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's binding tag, including a null tag, is rejected,
        // and the message shows the tag actually found.
        if (!"layout/item_swipe_attendee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new net.zenvevik.howtoweb.databinding.ItemSwipeAttendeeBinding(bindingComponent, view);
    }
}
