/*
 * Binds the initial profile form layout to a ProfileViewModel and an InitProfileController host.
 * Setters and observable callbacks (onFieldChange into onChangeViewModel or onChangeHost) only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, reads only the changed values and writes them to the views. Bit 0x1 is
 * the view model and 0x2 the host. Bits 0x4 to 0x80 are single observed properties, and 0x100 is a
 * full invalidation.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;

public class FragmentInitProfileDataBinding extends ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, keyed by resource id to their slot in the
     * bindings array. Slots 16 to 19 follow the tagged views in slots 0 to 15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_button_box, 16);
        sViewsWithIds.put(R.id.empty, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.plus, 19);
    }
    // views
    public final net.zenvevik.ui.views.ExEditText bio;
    public final net.zenvevik.ui.views.ExTextView btnContinue;
    public final net.zenvevik.ui.views.ProgressRelativeLayout circleImage;
    public final net.zenvevik.ui.views.ExEditText company;
    public final net.zenvevik.ui.views.ExEditText country;
    /**
     * empty, flButtonBox, title and plus come from the id table and are never written by
     * executeBindings; they are only exposed to callers.
     */
    public final android.view.View empty;
    public final net.zenvevik.ui.views.ExEditText facebook;
    public final net.zenvevik.ui.views.ExTextView flButtonBox;
    public final android.widget.ImageButton imageButton;
    public final net.zenvevik.ui.views.CircleImageView imgUrl;
    public final net.zenvevik.ui.views.ExEditText linkedin;
    /**
     * The root view sits at slot 0; it is kept private and only has its tag cleared in the
     * constructor.
     */
    private final net.zenvevik.ui.views.ProgressScrollView scrollRoot;
    /**
     * Follows viewModel.loading under mask 0x105, separately from progressLinearLayout, which
     * follows the profile image state.
     */
    private final net.zenvevik.ui.views.ProgressLinearLayout loadingLayout;
    public final net.zenvevik.ui.views.ExEditText name;
    public final net.zenvevik.ui.views.ExImageView plus;
    public final net.zenvevik.ui.views.ExEditText position;
    public final net.zenvevik.ui.views.ProgressLinearLayout progressLinearLayout;
    public final net.zenvevik.ui.views.ExTextView title;
    public final net.zenvevik.ui.views.ExEditText twitter;
    public final net.zenvevik.ui.views.ExEditText website;
    // variables
    private net.zenvevik.howtoweb.ui.profile.ProfileViewModel mViewModel;
    /**
     * Set through setHost; the host supplies the add-photo, continue and logout click handling.
     */
    private net.zenvevik.howtoweb.ui.profile.initProfile.InitProfileController mHost;
    // listeners
    private OnClickListenerImpl mLogoutClickListener;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, all pending bits with 0x100, which every mask in
            // executeBindings includes, so the next pass rereads and rewrites everything.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; the read is done under the same lock the setters use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry keyed by BR ids. It returns true only for viewModel or host, and returns false
     * for any other id without changing state. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.viewModel :
                setViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) variable);
                break;
            case BR.host :
                setHost((net.zenvevik.howtoweb.ui.profile.initProfile.InitProfileController) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(net.zenvevik.howtoweb.ui.profile.ProfileViewModel viewModel) {
        // Watches this model in local field slot 0, so its property changes arrive at
        // onFieldChange as case 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask (0x13d, 0x121, 0x109, 0x111, 0x105), so a
            // new model rereads all of its values.
            mDirtyFlags |= 0x1L;
        }
        // The binding itself is observable, so listeners on its viewModel property hear of the
        // replacement.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; no view changes until that pass runs.
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.profile.ProfileViewModel getViewModel() {
        return mViewModel;
    }
    public void setHost(net.zenvevik.howtoweb.ui.profile.initProfile.InitProfileController host) {
        // Slot 1 matches case 1 in onFieldChange.
        updateRegistration(1, host);
        this.mHost = host;
        synchronized(this) {
            // Bit 0x2 sits in each host mask (0x142, 0x102, 0x182), so all three listeners are
            // read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.profile.initProfile.InitProfileController getHost() {
        return mHost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration; any other slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeHost((net.zenvevik.howtoweb.ui.profile.initProfile.InitProfileController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.howtoweb.ui.profile.ProfileViewModel ViewModel, int fieldId) {
        // Maps each observed property to its own bit. Returning true tells the base class a rebind
        // is needed, while an unlisted property returns false and leaves the views alone.
        switch (fieldId) {
            case BR.loading: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.localProfileImage: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.profileImageLoading: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.profile: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // A change of all properties sets 0x1, the same bit as replacing the model, so every
            // view-model value is read again.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.howtoweb.ui.profile.initProfile.InitProfileController Host, int fieldId) {
        // Only these two host properties have bits. The logout listener has none and is refreshed
        // only by a new host or a change of all host properties.
        switch (fieldId) {
            case BR.addPhotoClickListener: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.continueClickListener: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them in one locked step. Changes arriving while this pass
        // runs set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals once means the whole pass works on a single model and a
        // single host.
        net.zenvevik.howtoweb.ui.profile.ProfileViewModel viewModel = mViewModel;
        // These defaults (null text, false flags, null listeners) are what gets written when the
        // model, the host or a nested object is null, so missing data clears the views.
        java.lang.String facebookIdGet = null;
        net.zenvevik.howtoweb.models.Profile profile = null;
        java.lang.String viewModelLocalProfileImage = null;
        java.lang.String profileGetDisplayName = null;
        net.zenvevik.howtoweb.ui.profile.initProfile.InitProfileController host = mHost;
        boolean viewModelProfileImageLoading = false;
        android.view.View.OnClickListener hostAddPhotoClickListener = null;
        android.view.View.OnClickListener hostLogoutClick = null;
        net.zenvevik.howtoweb.models.SocialMedia socialMedia = null;
        java.lang.String twitterHandleGet = null;
        java.lang.String profileGetBio = null;
        java.lang.String linkedinIdGet = null;
        java.lang.String profileGetCompany = null;
        java.lang.String profileGetCountry = null;
        java.lang.String profileGetJobTitle = null;
        java.lang.String websiteGet = null;
        boolean viewModelLoading = false;
        android.view.View.OnClickListener hostContinueClickListener = null;
        boolean viewModelLocalProfileImageNotEmpty = false;

        // 0x13d joins all view-model bits with 0x100; if none is set, no getter on the model runs.
        if ((dirtyFlags & 0x13dL) != 0) {
            // Covers a new model, profile or invalidation. profileImageLoading alone skips
            // these reads.
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    // read viewModel.profile
                    profile = viewModel.getProfile();
                }
                // A null profile leaves all six strings and socialMedia null, so the four social
                // fields below stay null too.
                if (profile != null) {
                    // read viewModel.profile.displayName
                    profileGetDisplayName = profile.getDisplayName();
                    // read viewModel.profile.socialMedia
                    socialMedia = profile.getSocialMedia();
                    // read viewModel.profile.bio
                    profileGetBio = profile.getBio();
                    // read viewModel.profile.company
                    profileGetCompany = profile.getCompany();
                    // read viewModel.profile.country
                    profileGetCountry = profile.getCountry();
                    // read viewModel.profile.jobTitle
                    profileGetJobTitle = profile.getJobTitle();
                }
                // Checked separately because a profile may have no socialMedia; then only the four
                // social texts are cleared.
                if (socialMedia != null) {
                    // read viewModel.profile.socialMedia.facebookId
                    facebookIdGet = socialMedia.getFacebookId();
                    // read viewModel.profile.socialMedia.twitterHandle
                    twitterHandleGet = socialMedia.getTwitterHandle();
                    // read viewModel.profile.socialMedia.linkedinId
                    linkedinIdGet = socialMedia.getLinkedinId();
                    // read viewModel.profile.socialMedia.website
                    websiteGet = socialMedia.getWebsite();
                }
            }
            // Example: only localProfileImage changes (0x8). 0x8 & 0x13d and 0x8 & 0x109 are
            // non-zero, while 0x121, 0x111 and 0x105 give zero. So only imgUrl's image and
            // progressLinearLayout's visibility are rewritten.
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    // read viewModel.localProfileImage
                    viewModelLocalProfileImage = viewModel.getLocalProfileImage();
                }
                // read !Strings.isNullOrEmpty(viewModel.localProfileImage)
                viewModelLocalProfileImageNotEmpty = !net.zenvevik.core.util.Strings.isNullOrEmpty(viewModelLocalProfileImage);
            }
            // With no model this stays false, and false is what imgUrl and progressLinearLayout
            // then receive.
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    // read viewModel.profileImageLoading
                    viewModelProfileImageLoading = viewModel.isProfileImageLoading();
                }
            }
            // loading owns bit 0x4; 0x105 adds the model and invalidation bits.
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
            }
        }
        // 0x1c2 joins the host bits with 0x100, so a view-model change alone reads nothing from
        // the host.
        if ((dirtyFlags & 0x1c2L) != 0) {
            if ((dirtyFlags & 0x142L) != 0) {

                    // A null host leaves this listener null, and that null is then set on
                    // circleImage.
                    if (host != null) {
                        // read host.addPhotoClickListener
                        hostAddPhotoClickListener = host.addPhotoClickListener;
                    }
            }
            // The logout handler calls a host method rather than reading a host property, so only
            // a new host (0x2) or an invalidation reaches it.
            if ((dirtyFlags & 0x102L) != 0) {

                    // One OnClickListenerImpl is created on first use and reused, with setValue
                    // pointing it at the current host. The null check keeps setValue from
                    // receiving null here.
                    if (host != null) {
                        // read host::onLogoutClicked
                        hostLogoutClick = (((mLogoutClickListener == null) ? (mLogoutClickListener = new OnClickListenerImpl()) : mLogoutClickListener).setValue(host));
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // The listener is read as a host field at bind time, so a later change to it
                    // reaches the button only through the 0x80 notification.
                    if (host != null) {
                        // read host.continueClickListener
                        hostContinueClickListener = host.continueClickListener;
                    }
            }
        }
        // Views are written only after all reads, and only where their mask is hit. For example,
        // profile alone (0x20) rewrites these nine texts and nothing else.
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bio, profileGetBio);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.company, profileGetCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.country, profileGetCountry);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.facebook, facebookIdGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkedin, linkedinIdGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, profileGetDisplayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.position, profileGetJobTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.twitter, twitterHandleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.website, websiteGet);
        }
        // Each listener block writes to one view, and a null listener is set as is.
        if ((dirtyFlags & 0x182L) != 0) {

            this.btnContinue.setOnClickListener(hostContinueClickListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.circleImage.setOnClickListener(hostAddPhotoClickListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.imageButton.setOnClickListener(hostLogoutClick);
        }
        // Two views depend on localProfileImage: the URL goes to imgUrl, and the non-empty flag
        // goes to setInvisible on progressLinearLayout.
        if ((dirtyFlags & 0x109L) != 0) {

            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setImageUrl(this.imgUrl, viewModelLocalProfileImage);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setInvisible(this.progressLinearLayout, viewModelLocalProfileImageNotEmpty);
        }
        // imgUrl and progressLinearLayout are written under both 0x109 and 0x111. When both bits
        // are set, these calls run after the ones above.
        if ((dirtyFlags & 0x111L) != 0) {

            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setInvisible(this.imgUrl, viewModelProfileImageLoading);
            this.progressLinearLayout.setLoading(viewModelProfileImageLoading);
        }
        // loadingLayout is the only view driven by viewModel.loading.
        if ((dirtyFlags & 0x105L) != 0) {

            this.loadingLayout.setLoading(viewModelLoading);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The host receiving logout clicks, set through setValue before the listener is handed to
         * a view.
         */
        private net.zenvevik.howtoweb.ui.profile.initProfile.InitProfileController value;
        public OnClickListenerImpl setValue(net.zenvevik.howtoweb.ui.profile.initProfile.InitProfileController value) {
            this.value = value;
            // Returns null when given a null host, otherwise this same instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the host; value must be non-null at this point.
            this.value.onLogoutClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInitProfileDataBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model and 1 for the host.
        super(bindingComponent, root, 2);
        // 20 slots: tagged views fill slots 0 to 15, and the id table fills 16 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.bio = (net.zenvevik.ui.views.ExEditText) bindings[10];
        // Clears the binding marker from each view found by tag; views found through the id table
        // keep their tags.
        this.bio.setTag(null);
        this.btnContinue = (net.zenvevik.ui.views.ExTextView) bindings[15];
        this.btnContinue.setTag(null);
        this.circleImage = (net.zenvevik.ui.views.ProgressRelativeLayout) bindings[3];
        this.circleImage.setTag(null);
        this.company = (net.zenvevik.ui.views.ExEditText) bindings[7];
        this.company.setTag(null);
        this.country = (net.zenvevik.ui.views.ExEditText) bindings[9];
        this.country.setTag(null);
        this.empty = (android.view.View) bindings[17];
        this.facebook = (net.zenvevik.ui.views.ExEditText) bindings[13];
        this.facebook.setTag(null);
        this.flButtonBox = (net.zenvevik.ui.views.ExTextView) bindings[16];
        this.imageButton = (android.widget.ImageButton) bindings[1];
        this.imageButton.setTag(null);
        this.imgUrl = (net.zenvevik.ui.views.CircleImageView) bindings[4];
        this.imgUrl.setTag(null);
        this.linkedin = (net.zenvevik.ui.views.ExEditText) bindings[11];
        this.linkedin.setTag(null);
        this.scrollRoot = (net.zenvevik.ui.views.ProgressScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.loadingLayout = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[2];
        this.loadingLayout.setTag(null);
        this.name = (net.zenvevik.ui.views.ExEditText) bindings[6];
        this.name.setTag(null);
        this.plus = (net.zenvevik.ui.views.ExImageView) bindings[19];
        this.position = (net.zenvevik.ui.views.ExEditText) bindings[8];
        this.position.setTag(null);
        this.progressLinearLayout = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[5];
        this.progressLinearLayout.setTag(null);
        this.title = (net.zenvevik.ui.views.ExTextView) bindings[18];
        this.twitter = (net.zenvevik.ui.views.ExEditText) bindings[12];
        this.twitter.setTag(null);
        this.website = (net.zenvevik.ui.views.ExEditText) bindings[14];
        this.website.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x100 and schedules the first full bind.
        invalidateAll();
    }

    public static FragmentInitProfileDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInitProfileDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_init_profile_data, root, attachToRoot, bindingComponent);
    }
    public static FragmentInitProfileDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInitProfileDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_init_profile_data, null, false), bindingComponent);
    }
    public static FragmentInitProfileDataBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInitProfileDataBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // throws RuntimeException before a binding is built.
        if (!"layout/fragment_init_profile_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInitProfileDataBinding(bindingComponent, view);
    }
}
