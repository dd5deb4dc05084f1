/*
 * Binds the attendee detail layout to an AttendeeDetailViewModel and an AttendeeDetailFragment.
 * The constructor finds the layout's views once. The setters and the change callbacks only set
 * bits in mDirtyFlags, and executeBindings later reads just the values whose bits are set and
 * pushes them into the views. Each view-model property id maps to one bit, so a change of loaded
 * touches only the three progress containers, while a new view model or invalidateAll refreshes
 * everything. Clicks go through small listener classes that hold the fragment and forward each
 * event to one of its methods. The static inflate and bind methods build an instance from the
 * layout.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import net.zenvevik.howtoweb.R;

/**
 * Holds one field per bound view plus the two bound variables. All view updates are deferred
 * through dirty bits, so setters are cheap and several changes before a frame collapse into one
 * executeBindings pass.
 */
@SuppressWarnings({"all", "ConstantConditions"})
public class FragmentAttendeeDetailBinding extends android.databinding.ViewDataBinding  {

    // Null because the layout passes no included layouts to mapBindings.
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to binding-array slots for the two views that have an id but no binding
    // expression (slots 27 and 28). Every other slot, 0 to 26, is located by its view tag instead.
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_spacing, 27);
        sViewsWithIds.put(R.id.exImageView, 28);
    }
    // views
    public final android.view.View buttonSpacing;
    public final android.widget.LinearLayout buttonsCard;
    // Receives the profile picture, with a placeholder drawable when the URL is missing.
    public final net.zenvevik.ui.views.CircleImageView circleImage;
    public final net.zenvevik.ui.views.ExImageView exImageView;
    // left receives the close-click listener and right receives the same write-click listener as
    // mWriteText.
    public final android.widget.FrameLayout left;
    public final android.widget.FrameLayout right;
    // variables
    private net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment mFragment;
    // Observed through registration slot 0, while mFragment uses slot 1. The slot number is the
    // localFieldId that onFieldChange later switches on.
    private net.zenvevik.howtoweb.ui.attendees.AttendeeDetailViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mWebsiteClickListener;
    private OnClickListenerImpl1 mWriteClickListener;
    private OnClickListenerImpl2 mTwitterClickListener;
    private OnClickListenerImpl3 mLinkedinClickListener;
    private OnClickListenerImpl4 mSeeClickListener;
    private OnClickListenerImpl5 mCloseClickListener;
    private OnClickListenerImpl6 mFacebookClickListener;
    private OnItemClickedListenerImpl1 mEventClickListener;
    private OnItemClickedListenerImpl mStartupClickListener;
    // Dirty bits: 0x1 view model, 0x2 fragment, 0x4 loaded, 0x8 attendee, 0x10 myDomains, 0x20
    // eventList, 0x40 startupList, 0x80 interestDomains, 0x100 conversationStatus, 0x200
    // messageActionsActivated, 0x400 fromSwipeFragment, 0x800 full invalidation. The initial -1
    // marks everything dirty until the constructor's invalidateAll replaces it with 0x800.
    private long mDirtyFlags = -1;
    // views
    private final net.zenvevik.ui.views.ProgressFrameLayout mProgressFrame;
    private final net.zenvevik.ui.views.ProgressLinearLayout mProgressLinear;
    private final android.widget.LinearLayout mSpeakerEventsContainer;
    private final android.view.View mFounderDivider;
    private final android.widget.LinearLayout mStartupsContainer;
    private final net.zenvevik.ui.views.ExTextView mInterestsTitle;
    private final net.zenvevik.howtoweb.ui.views.FlowLayout mInterestsTags;
    private final net.zenvevik.ui.views.CircleImageView mLinkedinButton;
    private final net.zenvevik.ui.views.CircleImageView mTwitterButton;
    private final net.zenvevik.ui.views.CircleImageView mFacebookButton;
    private final net.zenvevik.ui.views.CircleImageView mWebsiteButton;
    // This animator shows the child whose index is the conversation status, and its visibility
    // follows messageActionsActivated.
    private final android.widget.ViewAnimator mMessageActionsAnimator;
    private final net.zenvevik.ui.views.ProgressScrollView mProgressScroll;
    private final net.zenvevik.ui.views.ExTextView mWriteText;
    // The three "see" texts share one click listener.
    private final net.zenvevik.ui.views.ExTextView mSeeFirstText;
    private final net.zenvevik.ui.views.ExTextView mSeeSecondText;
    private final net.zenvevik.ui.views.ExTextView mSeeThirdText;
    private final net.zenvevik.ui.views.ExTextView mDisplayNameText;
    private final net.zenvevik.ui.views.ExTextView mJobTitleText;
    private final net.zenvevik.ui.views.ExTextView mCountryText;
    private final net.zenvevik.ui.views.ExTextView mDomainsTitle;
    private final net.zenvevik.howtoweb.ui.views.FlowLayout mDomainsTags;
    private final net.zenvevik.ui.views.ExTextView mBioText;

    // Binding slot indices must match the layout: each cast below assumes a specific view type at
    // that index, and a mismatch would fail with a ClassCastException here.
    public FragmentAttendeeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding uses: 0 for the view model and 1
        // for the fragment.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree and fills a 29-element array (indices 0 to 28). Tagged
        // views land at their tag's index, and the two id-only views land at 27 and 28 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.buttonSpacing = (android.view.View) bindings[27];
        this.buttonsCard = (android.widget.LinearLayout) bindings[24];
        // Clears the tag that mapBindings used to locate this view. The same step follows every
        // tag-located view below; buttonSpacing and exImageView were found by id and are left
        // alone.
        this.buttonsCard.setTag(null);
        this.circleImage = (net.zenvevik.ui.views.CircleImageView) bindings[3];
        this.circleImage.setTag(null);
        this.exImageView = (net.zenvevik.ui.views.ExImageView) bindings[28];
        this.left = (android.widget.FrameLayout) bindings[25];
        this.left.setTag(null);
        this.mProgressFrame = (net.zenvevik.ui.views.ProgressFrameLayout) bindings[0];
        this.mProgressFrame.setTag(null);
        this.mProgressLinear = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[1];
        this.mProgressLinear.setTag(null);
        this.mSpeakerEventsContainer = (android.widget.LinearLayout) bindings[10];
        this.mSpeakerEventsContainer.setTag(null);
        this.mFounderDivider = (android.view.View) bindings[11];
        this.mFounderDivider.setTag(null);
        this.mStartupsContainer = (android.widget.LinearLayout) bindings[12];
        this.mStartupsContainer.setTag(null);
        this.mInterestsTitle = (net.zenvevik.ui.views.ExTextView) bindings[13];
        this.mInterestsTitle.setTag(null);
        this.mInterestsTags = (net.zenvevik.howtoweb.ui.views.FlowLayout) bindings[14];
        this.mInterestsTags.setTag(null);
        this.mLinkedinButton = (net.zenvevik.ui.views.CircleImageView) bindings[15];
        this.mLinkedinButton.setTag(null);
        this.mTwitterButton = (net.zenvevik.ui.views.CircleImageView) bindings[16];
        this.mTwitterButton.setTag(null);
        this.mFacebookButton = (net.zenvevik.ui.views.CircleImageView) bindings[17];
        this.mFacebookButton.setTag(null);
        this.mWebsiteButton = (net.zenvevik.ui.views.CircleImageView) bindings[18];
        this.mWebsiteButton.setTag(null);
        this.mMessageActionsAnimator = (android.widget.ViewAnimator) bindings[19];
        this.mMessageActionsAnimator.setTag(null);
        this.mProgressScroll = (net.zenvevik.ui.views.ProgressScrollView) bindings[2];
        this.mProgressScroll.setTag(null);
        this.mWriteText = (net.zenvevik.ui.views.ExTextView) bindings[20];
        this.mWriteText.setTag(null);
        this.mSeeFirstText = (net.zenvevik.ui.views.ExTextView) bindings[21];
        this.mSeeFirstText.setTag(null);
        this.mSeeSecondText = (net.zenvevik.ui.views.ExTextView) bindings[22];
        this.mSeeSecondText.setTag(null);
        this.mSeeThirdText = (net.zenvevik.ui.views.ExTextView) bindings[23];
        this.mSeeThirdText.setTag(null);
        this.mDisplayNameText = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mDisplayNameText.setTag(null);
        this.mJobTitleText = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.mJobTitleText.setTag(null);
        this.mCountryText = (net.zenvevik.ui.views.ExTextView) bindings[6];
        this.mCountryText.setTag(null);
        this.mDomainsTitle = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.mDomainsTitle.setTag(null);
        this.mDomainsTags = (net.zenvevik.howtoweb.ui.views.FlowLayout) bindings[8];
        this.mDomainsTags.setTag(null);
        this.mBioText = (net.zenvevik.ui.views.ExTextView) bindings[9];
        this.mBioText.setTag(null);
        this.right = (android.widget.FrameLayout) bindings[26];
        this.right.setTag(null);
        // Attaches this binding to the root view so the root can be mapped back to its binding
        // later.
        setRootTag(root);
        // Schedules the first full bind; no view shows view-model data until executeBindings runs.
        invalidateAll();
    }

    // Assigns 0x800 rather than ORing it in, because every mask in executeBindings contains 0x800,
    // so that one bit already makes every section rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    // Reports true while any dirty bit is set, meaning executeBindings still has work to do.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Routes a variable id to its typed setter. It returns false for ids this layout does not
    // declare, and a value of the wrong type fails the cast.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (net.zenvevik.howtoweb.BR.fragment == variableId) {
            setFragment((net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment) variable);
        }
        else if (net.zenvevik.howtoweb.BR.viewModel == variableId) {
            setViewModel((net.zenvevik.howtoweb.ui.attendees.AttendeeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Order matters: the new object is registered in slot 0 before it is stored, the dirty bit is
    // set under the lock, and only then is a rebind requested. Bit 0x1 is in every view-model
    // mask, so all view-model-driven views refresh. It is not in 0x802, so click listeners are not
    // rebuilt.
    public void setViewModel(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailViewModel ViewModel) {
        // Moves observation in slot 0 to this object, so its later property notifications arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its viewModel variable changed.
        notifyPropertyChanged(net.zenvevik.howtoweb.BR.viewModel);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.attendees.AttendeeDetailViewModel getViewModel() {
        return mViewModel;
    }
    // Bit 0x2 is part of masks 0x802, 0x823 and 0x843, so a new fragment rewires the click
    // listeners and also redoes the event and startup lists, whose item-click listeners come from
    // the fragment.
    public void setFragment(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment Fragment) {
        updateRegistration(1, Fragment);
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(net.zenvevik.howtoweb.BR.fragment);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment getFragment() {
        return mFragment;
    }

    // localFieldId is the slot given to updateRegistration. A true return tells the base class to
    // schedule a rebind; false means the change is ignored.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.attendees.AttendeeDetailViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment) object, fieldId);
        }
        return false;
    }
    // Turns one property id into one dirty bit. Unknown ids return false, so no rebind happens for
    // properties this layout never shows.
    private boolean onChangeViewModel(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailViewModel ViewModel, int fieldId) {
        // A whole-object notification sets 0x1, which every view-model mask contains, so all
        // view-model values are re-read.
        if (fieldId == net.zenvevik.howtoweb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // attendee / founder data
        else if (fieldId == net.zenvevik.howtoweb.BR.attendee) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // conversation status
        else if (fieldId == net.zenvevik.howtoweb.BR.conversationStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // event list
        else if (fieldId == net.zenvevik.howtoweb.BR.eventList) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // opened from the swipe screen
        else if (fieldId == net.zenvevik.howtoweb.BR.fromSwipeFragment) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // interest domains
        else if (fieldId == net.zenvevik.howtoweb.BR.interestDomains) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // loaded
        else if (fieldId == net.zenvevik.howtoweb.BR.loaded) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // message actions activated
        else if (fieldId == net.zenvevik.howtoweb.BR.messageActionsActivated) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // my domains
        else if (fieldId == net.zenvevik.howtoweb.BR.myDomains) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // startup list
        else if (fieldId == net.zenvevik.howtoweb.BR.startupList) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    // The fragment reports only whole-object changes, which mark bit 0x2 so the listeners are
    // rebuilt.
    private boolean onChangeFragment(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment Fragment, int fieldId) {
        if (fieldId == net.zenvevik.howtoweb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Works in phases. It snapshots the dirty bits, reads view-model and fragment values for each
    // set mask, derives combined values such as the job-title line, and finally writes to the
    // views, each write guarded by the same mask as its read.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, and those defaults are what the views receive
        // when the view model or fragment is null.
        net.zenvevik.howtoweb.ui.attendees.AttendeeDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelAttendeeProfileImageUrl = null;
        net.zenvevik.howtoweb.models.Attendee viewModelAttendee = null;
        boolean viewModelIsFounder = false;
        boolean viewModelShowInterests = false;
        boolean viewModelHasWebsite = false;
        int viewModelConversationStatus = 0;
        boolean viewModelHasFacebook = false;
        boolean viewModelIsFounderOrSpeaker = false;
        boolean viewModelAttendeeProfileCompanyIsEmpty = false;
        android.view.View.OnClickListener fragmentOnWebsiteClickAndroidViewViewOnClickListener = null;
        boolean viewModelIsFromSwipeFragment = false;
        boolean viewModelIsLoaded = false;
        net.zenvevik.howtoweb.models.Profile viewModelAttendeeProfile = null;
        boolean viewModelMessageActionsActivated = false;
        java.lang.String viewModelAttendeeProfileCountry = null;
        boolean viewModelHasLinkedin = false;
        java.lang.String viewModelAttendeeProfileJobTitleCompany = null;
        android.view.View.OnClickListener fragmentOnWriteClickAndroidViewViewOnClickListener = null;
        boolean viewModelAttendeeProfileJobTitleIsEmpty = false;
        java.util.List<net.zenvevik.howtoweb.ui.speakers.EventSpeakerViewModel> viewModelEventList = null;
        android.view.View.OnClickListener fragmentOnTwitterClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnLinkedinClickAndroidViewViewOnClickListener = null;
        java.util.List<net.zenvevik.howtoweb.models.Startup> viewModelStartupList = null;
        net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment fragment = mFragment;
        java.lang.String viewModelAttendeeProfileDisplayName = null;
        boolean viewModelShowDomains = false;
        android.view.View.OnClickListener fragmentOnSeeClickAndroidViewViewOnClickListener = null;
        boolean viewModelHasTwitter = false;
        net.zenvevik.autobind.OnItemClickedListener fragmentOnStartupClicked = null;
        net.zenvevik.autobind.OnItemClickedListener fragmentOnEventClicked = null;
        boolean viewModelAttendeeSpeaker = false;
        java.util.List<net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel> viewModelMyDomains = null;
        java.util.List<java.lang.String> viewModelInterestDomains = null;
        java.lang.String viewModelAttendeeProfileBio = null;
        java.lang.String viewModelAttendeeProfileCompany = null;
        java.lang.String viewModelAttendeeProfileJobTitle = null;
        boolean viewModelNotLoaded = false;
        android.view.View.OnClickListener fragmentOnCloseClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnFacebookClickAndroidViewViewOnClickListener = null;

        // 0xfff covers all twelve dirty bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {


                // 0x809 is full invalidation, attendee or view model. For example, a lone attendee
                // notification gives 0x8 & 0x809 = 0x8, so this block runs while the list and
                // visibility blocks below are skipped.
                if ((dirtyFlags & 0x809L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.attendee
                            viewModelAttendee = viewModel.getAttendee();
                            // read viewModel.isFounder
                            viewModelIsFounder = viewModel.isFounder();
                        }
                        if ((dirtyFlags & 0x809L) != 0) {
                            if (viewModelIsFounder) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // A null attendee leaves the profile null, so the name, country and bio
                        // receive null and the picture falls back to its placeholder.
                        if (viewModelAttendee != null) {
                            // read viewModel.attendee.profile
                            viewModelAttendeeProfile = viewModelAttendee.getProfile();
                            // read viewModel.attendee.speaker
                            viewModelAttendeeSpeaker = viewModelAttendee.isSpeaker();
                        }
                        if (viewModelAttendeeProfile != null) {
                            // read viewModel.attendee.profile.imageUrl
                            viewModelAttendeeProfileImageUrl = viewModelAttendeeProfile.getImageUrl();
                            // read viewModel.attendee.profile.country
                            viewModelAttendeeProfileCountry = viewModelAttendeeProfile.getCountry();
                            // read viewModel.attendee.profile.displayName
                            viewModelAttendeeProfileDisplayName = viewModelAttendeeProfile.getDisplayName();
                            // read viewModel.attendee.profile.bio
                            viewModelAttendeeProfileBio = viewModelAttendeeProfile.getBio();
                            // read viewModel.attendee.profile.company
                            viewModelAttendeeProfileCompany = viewModelAttendeeProfile.getCompany();
                            // read viewModel.attendee.profile.jobTitle
                            viewModelAttendeeProfileJobTitle = viewModelAttendeeProfile.getJobTitle();
                        }
                        // The empty test is true only for a non-null "" value. A null job title
                        // counts as not empty.
                        if (viewModelAttendeeProfileJobTitle != null) {
                            // read viewModel.attendee.profile.jobTitle.isEmpty()
                            viewModelAttendeeProfileJobTitleIsEmpty = viewModelAttendeeProfileJobTitle.equals("");
                        }
                        // Bit 0x4000 marks a non-empty job title, so the company is tested for
                        // emptiness later only in that case, mirroring the short-circuit of the OR
                        // below.
                        if ((dirtyFlags & 0x809L) != 0) {
                            if (viewModelAttendeeProfileJobTitleIsEmpty) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                }
                // These six flags have no property id of their own, so they are re-read only when
                // the whole view model changes or everything is invalidated.
                if ((dirtyFlags & 0x801L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showInterests
                            viewModelShowInterests = viewModel.showInterests();
                            // read viewModel.hasWebsite
                            viewModelHasWebsite = viewModel.hasWebsite();
                            // read viewModel.hasFacebook
                            viewModelHasFacebook = viewModel.hasFacebook();
                            // read viewModel.hasLinkedin
                            viewModelHasLinkedin = viewModel.hasLinkedin();
                            // read viewModel.showDomains
                            viewModelShowDomains = viewModel.showDomains();
                            // read viewModel.hasTwitter
                            viewModelHasTwitter = viewModel.hasTwitter();
                        }
                }
                if ((dirtyFlags & 0x901L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.conversationStatus
                            viewModelConversationStatus = viewModel.getConversationStatus();
                        }
                }
                if ((dirtyFlags & 0xc01L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fromSwipeFragment
                            viewModelIsFromSwipeFragment = viewModel.isFromSwipeFragment();
                        }
                }
                // A null view model leaves loaded false, so the not-loaded value becomes true and
                // all three progress containers are put into the loading state.
                if ((dirtyFlags & 0x805L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loaded
                            viewModelIsLoaded = viewModel.isLoaded();
                        }
                    // read !viewModel.loaded
                    viewModelNotLoaded = !viewModelIsLoaded;
                }
                if ((dirtyFlags & 0xa01L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.messageActionsActivated
                            viewModelMessageActionsActivated = viewModel.isMessageActionsActivated();
                        }
                }
                // Includes the fragment bit because the list call below needs both the list and
                // the fragment's item listener. A fragment-only change re-reads the list so the
                // call gets both current values.
                if ((dirtyFlags & 0x823L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.eventList
                            viewModelEventList = viewModel.getEventList();
                        }
                }
                if ((dirtyFlags & 0x843L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.startupList
                            viewModelStartupList = viewModel.getStartupList();
                        }
                }
                if ((dirtyFlags & 0x811L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.myDomains
                            viewModelMyDomains = viewModel.getMyDomains();
                        }
                }
                if ((dirtyFlags & 0x881L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.interestDomains
                            viewModelInterestDomains = viewModel.getInterestDomains();
                        }
                }
        }

        // 0x863 is the union of the three listener masks below, so the fragment is consulted only
        // when at least one of them is dirty.
        if ((dirtyFlags & 0x863L) != 0) {
                if ((dirtyFlags & 0x802L) != 0) {

                        // When the fragment is null these locals stay null, so the views get no
                        // click listener at all.
                        if (fragment != null) {
                            // read fragment::goToWebsite
                            fragmentOnWebsiteClickAndroidViewViewOnClickListener = (((mWebsiteClickListener == null) ? (mWebsiteClickListener = new OnClickListenerImpl()) : mWebsiteClickListener).setValue(fragment));
                            // read fragment::onWriteClick
                            fragmentOnWriteClickAndroidViewViewOnClickListener = (((mWriteClickListener == null) ? (mWriteClickListener = new OnClickListenerImpl1()) : mWriteClickListener).setValue(fragment));
                            // read fragment::goToTwitter
                            fragmentOnTwitterClickAndroidViewViewOnClickListener = (((mTwitterClickListener == null) ? (mTwitterClickListener = new OnClickListenerImpl2()) : mTwitterClickListener).setValue(fragment));
                            // read fragment::goToLinkedIn
                            fragmentOnLinkedinClickAndroidViewViewOnClickListener = (((mLinkedinClickListener == null) ? (mLinkedinClickListener = new OnClickListenerImpl3()) : mLinkedinClickListener).setValue(fragment));
                            // read fragment::onSeeClick
                            fragmentOnSeeClickAndroidViewViewOnClickListener = (((mSeeClickListener == null) ? (mSeeClickListener = new OnClickListenerImpl4()) : mSeeClickListener).setValue(fragment));
                            // read fragment::onCloseClick
                            fragmentOnCloseClickAndroidViewViewOnClickListener = (((mCloseClickListener == null) ? (mCloseClickListener = new OnClickListenerImpl5()) : mCloseClickListener).setValue(fragment));
                            // read fragment::goToFacebook
                            fragmentOnFacebookClickAndroidViewViewOnClickListener = (((mFacebookClickListener == null) ? (mFacebookClickListener = new OnClickListenerImpl6()) : mFacebookClickListener).setValue(fragment));
                        }
                }
                if ((dirtyFlags & 0x843L) != 0) {

                        if (fragment != null) {
                            // read fragment::onStartupClicked
                            fragmentOnStartupClicked = (((mStartupClickListener == null) ? (mStartupClickListener = new OnItemClickedListenerImpl()) : mStartupClickListener).setValue(fragment));
                        }
                }
                if ((dirtyFlags & 0x823L) != 0) {

                        if (fragment != null) {
                            // read fragment::onEventClicked
                            fragmentOnEventClicked = (((mEventClickListener == null) ? (mEventClickListener = new OnItemClickedListenerImpl1()) : mEventClickListener).setValue(fragment));
                        }
                }
        }
        // The divider shows when the attendee is a founder or a speaker. For example, a founder
        // who is not a speaker still gets the divider.
        if ((dirtyFlags & 0x809L) != 0) {


                // read viewModel.isFounder || viewModel.attendee.speaker
                viewModelIsFounderOrSpeaker = viewModelIsFounder || viewModelAttendeeSpeaker;
        }
        // Bit 0x4000 is set only when the job title is non-empty. Otherwise the company check is
        // skipped, because the job-title test already decides the OR below.
        if ((dirtyFlags & 0x4000L) != 0) {



                if (viewModelAttendeeProfileCompany != null) {
                    // read viewModel.attendee.profile.company.isEmpty()
                    viewModelAttendeeProfileCompanyIsEmpty = viewModelAttendeeProfileCompany.equals("");
                }
        }
        // Builds the job-title line. For "Engineer" and "Studio" it gives "Engineer, Studio". For
        // an empty job title it gives just the company, and for an empty company just "Engineer",
        // since the separator is then "".
        if ((dirtyFlags & 0x809L) != 0) {


                // read viewModel.attendee.profile.jobTitle.isEmpty() || viewModel.attendee.profile.company.isEmpty()
                boolean viewModelAttendeeProfileJobTitleOrCompanyIsEmpty = viewModelAttendeeProfileJobTitleIsEmpty || viewModelAttendeeProfileCompanyIsEmpty;
                if ((dirtyFlags & 0x809L) != 0) {
                    if (viewModelAttendeeProfileJobTitleOrCompanyIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read (jobTitle.isEmpty() || company.isEmpty()) ? "" : ", "
                java.lang.String jobTitleCompanySeparator = (viewModelAttendeeProfileJobTitleOrCompanyIsEmpty) ? "" : ", ";
                // read viewModel.attendee.profile.jobTitle + separator
                java.lang.String viewModelAttendeeProfileJobTitleSeparator = viewModelAttendeeProfileJobTitle + jobTitleCompanySeparator;
                // read viewModel.attendee.profile.jobTitle + separator + viewModel.attendee.profile.company
                viewModelAttendeeProfileJobTitleCompany = viewModelAttendeeProfileJobTitleSeparator + viewModelAttendeeProfileCompany;
        }
        // buttonsCard shows only when the view model reports it was opened from the swipe screen.
        if ((dirtyFlags & 0xc01L) != 0) {

                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.buttonsCard, viewModelIsFromSwipeFragment);
        }
        if ((dirtyFlags & 0x809L) != 0) {

                // Loads the profile picture into the circular image, with ph_card_pic as the
                // fallback drawable.
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setPictureUrl(this.circleImage, viewModelAttendeeProfileImageUrl, android.databinding.DynamicUtil.getDrawableFromResource(circleImage, R.drawable.ph_card_pic));
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mSpeakerEventsContainer, viewModelAttendeeSpeaker);
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mFounderDivider, viewModelIsFounderOrSpeaker);
                // The startup list is shown only for founders, updated with isFounder in this block.
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mStartupsContainer, viewModelIsFounder);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mDisplayNameText, viewModelAttendeeProfileDisplayName);
                // Shows the combined job-title and company line built above.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mJobTitleText, viewModelAttendeeProfileJobTitleCompany);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mCountryText, viewModelAttendeeProfileCountry);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mBioText, viewModelAttendeeProfileBio);
        }
        // Reached only when the fragment or everything is dirty. The three "see" texts share one
        // listener, and right shares the write listener with mWriteText.
        if ((dirtyFlags & 0x802L) != 0) {

                this.left.setOnClickListener(fragmentOnCloseClickAndroidViewViewOnClickListener);
                this.mLinkedinButton.setOnClickListener(fragmentOnLinkedinClickAndroidViewViewOnClickListener);
                this.mTwitterButton.setOnClickListener(fragmentOnTwitterClickAndroidViewViewOnClickListener);
                this.mFacebookButton.setOnClickListener(fragmentOnFacebookClickAndroidViewViewOnClickListener);
                this.mWebsiteButton.setOnClickListener(fragmentOnWebsiteClickAndroidViewViewOnClickListener);
                this.mWriteText.setOnClickListener(fragmentOnWriteClickAndroidViewViewOnClickListener);
                this.mSeeFirstText.setOnClickListener(fragmentOnSeeClickAndroidViewViewOnClickListener);
                this.mSeeSecondText.setOnClickListener(fragmentOnSeeClickAndroidViewViewOnClickListener);
                this.mSeeThirdText.setOnClickListener(fragmentOnSeeClickAndroidViewViewOnClickListener);
                this.right.setOnClickListener(fragmentOnWriteClickAndroidViewViewOnClickListener);
        }
        // All three progress containers receive the same not-loaded value, so they switch between
        // loading and content together.
        if ((dirtyFlags & 0x805L) != 0) {

                this.mProgressFrame.setLoading(viewModelNotLoaded);
                this.mProgressLinear.setLoading(viewModelNotLoaded);
                this.mProgressScroll.setLoading(viewModelNotLoaded);
        }
        // Rebuilds the speaker event rows from item_speaker_event. Item clicks go to the
        // fragment's onEventClicked, or nowhere when the fragment is null.
        if ((dirtyFlags & 0x823L) != 0) {

                net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.mSpeakerEventsContainer, viewModelEventList, R.layout.item_speaker_event, 0, (net.zenvevik.autobind.ViewHolderFactory) null, fragmentOnEventClicked, (net.zenvevik.autobind.GroupingFunction) null);
        }
        // Visibility only: interests and domains each toggle a title and its tag container
        // together, and each social button follows its own has-link flag.
        if ((dirtyFlags & 0x801L) != 0) {

                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mInterestsTitle, viewModelShowInterests);
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mInterestsTags, viewModelShowInterests);
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mLinkedinButton, viewModelHasLinkedin);
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mTwitterButton, viewModelHasTwitter);
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mFacebookButton, viewModelHasFacebook);
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mWebsiteButton, viewModelHasWebsite);
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mDomainsTitle, viewModelShowDomains);
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mDomainsTags, viewModelShowDomains);
        }
        // Rebuilds the startup rows from item_startup_list, with item clicks sent to the
        // fragment's onStartupClicked.
        if ((dirtyFlags & 0x843L) != 0) {

                net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.mStartupsContainer, viewModelStartupList, R.layout.item_startup_list, 0, (net.zenvevik.autobind.ViewHolderFactory) null, fragmentOnStartupClicked, (net.zenvevik.autobind.GroupingFunction) null);
        }
        // Interest tags are plain strings shown with the "others" tag layout and have no
        // item-click listener.
        if ((dirtyFlags & 0x881L) != 0) {

                net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.mInterestsTags, viewModelInterestDomains, R.layout.item_attendees_list_tag_others, 0, (net.zenvevik.autobind.ViewHolderFactory) null, (net.zenvevik.autobind.OnItemClickedListener) null, (net.zenvevik.autobind.GroupingFunction) null);
        }
        // The conversation status is used directly as a child index. For example, 0 shows the
        // animator's first child.
        if ((dirtyFlags & 0x901L) != 0) {

                this.mMessageActionsAnimator.setDisplayedChild(viewModelConversationStatus);
        }
        // Hides or shows the whole message-actions animator, independently of which child is
        // displayed.
        if ((dirtyFlags & 0xa01L) != 0) {

                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mMessageActionsAnimator, viewModelMessageActionsActivated);
        }
        // Rebuilds the domain tags with the "mine" tag layout and no item-click listener.
        if ((dirtyFlags & 0x811L) != 0) {

                net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.mDomainsTags, viewModelMyDomains, R.layout.item_attendees_list_tag_mine, 0, (net.zenvevik.autobind.ViewHolderFactory) null, (net.zenvevik.autobind.OnItemClickedListener) null, (net.zenvevik.autobind.GroupingFunction) null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * The fragment that receives the forwarded click; it is replaced on every rebind through
         * setValue.
         */
        private net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener rather than one
         * that would dereference a null value on click.
         */
        public OnClickListenerImpl6 setValue(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click, with the clicked view, to the fragment's goToFacebook.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToFacebook(arg0); 
        }
    }
    // Holds the fragment for the close action installed on left; a click calls onCloseClick with
    // the clicked view.
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value;
        public OnClickListenerImpl5 setValue(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0); 
        }
    }
    // Passes speaker-event item clicks, with the item object and both int arguments unchanged, to
    // the fragment's onEventClicked.
    public static class OnItemClickedListenerImpl1 implements net.zenvevik.autobind.OnItemClickedListener{
        private net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value;
        public OnItemClickedListenerImpl1 setValue(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(java.lang.Object arg0, int arg1, int arg2) {
            this.value.onEventClicked(arg0, arg1, arg2); 
        }
    }
    // Passes startup item clicks, with all three arguments unchanged, to the fragment's
    // onStartupClicked.
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.OnItemClickedListener{
        private net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value;
        public OnItemClickedListenerImpl setValue(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(java.lang.Object arg0, int arg1, int arg2) {
            this.value.onStartupClicked(arg0, arg1, arg2); 
        }
    }
    // A single instance serves all three "see" texts, each calling onSeeClick with its own view.
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value;
        public OnClickListenerImpl4 setValue(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSeeClick(arg0); 
        }
    }
    // Forwards LinkedIn button clicks to the fragment's goToLinkedIn.
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value;
        public OnClickListenerImpl3 setValue(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToLinkedIn(arg0); 
        }
    }
    // Forwards Twitter button clicks to the fragment's goToTwitter.
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value;
        public OnClickListenerImpl2 setValue(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToTwitter(arg0); 
        }
    }
    // Serves both mWriteText and right, so either one calls onWriteClick with the view that was
    // tapped.
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value;
        public OnClickListenerImpl1 setValue(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWriteClick(arg0); 
        }
    }
    // Forwards website button clicks to the fragment's goToWebsite.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value;
        public OnClickListenerImpl setValue(net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToWebsite(arg0); 
        }
    }

    // Uses the default binding component.
    public static FragmentAttendeeDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    // Inflates without a parent or attachment, then goes through bind so the layout tag is checked
    // before the binding is constructed.
    public static FragmentAttendeeDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_attendee_detail, null, false), bindingComponent);
    }
    // Same as the four-argument form, with the default binding component.
    public static FragmentAttendeeDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    // Delegates to DataBindingUtil, which inflates fragment_attendee_detail into root (attaching
    // it when attachToRoot is true) and returns this binding type.
    public static FragmentAttendeeDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentAttendeeDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_attendee_detail, root, attachToRoot, bindingComponent);
    }
    // Binds an already inflated view using the default binding component.
    public static FragmentAttendeeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    // Accepts only a root view tagged as this layout. Any other tag, including null, raises a
    // RuntimeException that names the tag found.
    public static FragmentAttendeeDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_attendee_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAttendeeDetailBinding(bindingComponent, view);
    }

}
