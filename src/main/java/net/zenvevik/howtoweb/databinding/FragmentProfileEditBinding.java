/*
 * Binds the profile edit form to a profile view model and its hosting fragment. The view model's
 * profile fills nine text fields, its local image path sets the avatar and the placeholder's
 * visibility, and its image-loading flag toggles avatar and progress. Its dirty-data flag shows
 * the save button, and its loading flag drives the outer progress layout. The fragment supplies
 * the photo-click listener, a save handler, and acts as text watcher on every field. Changes only
 * set bits in mDirtyFlags. executeBindings then re-reads each source whose mask matches and writes
 * just those views, so one profile change never touches image or loading views.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;

public class FragmentProfileEditBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by id instead of by binding tag and take array slots 15 to 17.
        // They have no expressions, so their tags are left alone and executeBindings never writes
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.empty, 16);
        sViewsWithIds.put(R.id.plus, 17);
    }
    // views
    @NonNull
    public final net.zenvevik.ui.views.ExEditText bio;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView btnSave;
    @NonNull
    public final net.zenvevik.ui.views.ProgressRelativeLayout circleImage;
    @NonNull
    public final net.zenvevik.ui.views.ExEditText company;
    @NonNull
    public final net.zenvevik.ui.views.ExEditText country;
    @NonNull
    public final View empty;
    @NonNull
    public final net.zenvevik.ui.views.ExEditText facebook;
    @NonNull
    public final net.zenvevik.ui.views.CircleImageView imgUrl;
    @NonNull
    public final net.zenvevik.ui.views.ExEditText linkedin;
    @NonNull
    private final net.zenvevik.ui.views.ProgressLinearLayout mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ProgressLinearLayout mboundView1;
    @NonNull
    public final net.zenvevik.ui.views.ExEditText name;
    @NonNull
    public final net.zenvevik.ui.views.ExImageView plus;
    @NonNull
    public final net.zenvevik.ui.views.ExEditText position;
    @NonNull
    public final net.zenvevik.ui.views.ProgressLinearLayout progressLinearLayout;
    @NonNull
    public final net.zenvevik.ui.views.ProgressScrollView scrollView;
    @NonNull
    public final net.zenvevik.ui.views.ExEditText twitter;
    @NonNull
    public final net.zenvevik.ui.views.ExEditText website;
    // variables
    @Nullable
    private net.zenvevik.howtoweb.ui.profile.editProfile.ProfileFragment mHost;
    @Nullable
    private net.zenvevik.howtoweb.ui.profile.ProfileViewModel mViewModel;
    // listeners
    private net.zenvevik.howtoweb.databinding.FragmentProfileEditBinding.OnClickListenerImpl mOnClickListener;
    /**
     * Bit map: 0x1 view model replaced or _all, 0x2 host replaced or _all, 0x4 loading, 0x8
     * localProfileImage, 0x10 profileImageLoading, 0x20 profile, 0x40 dirtyData, 0x80 host
     * addPhotoClickListener, 0x100 full invalidation. All bits start set. The constructor narrows
     * them to 0x100, which every mask below contains.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileEditBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the view model and 1 for the host, matching the setters and
        // onFieldChange.
        super(bindingComponent, root, 2);
        // 18 slots: 0 to 14 are tagged bound views, and 15 to 17 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bio = (net.zenvevik.ui.views.ExEditText) bindings[9];
        this.bio.setTag(null);
        this.btnSave = (net.zenvevik.ui.views.ExTextView) bindings[14];
        this.btnSave.setTag(null);
        this.circleImage = (net.zenvevik.ui.views.ProgressRelativeLayout) bindings[2];
        this.circleImage.setTag(null);
        this.company = (net.zenvevik.ui.views.ExEditText) bindings[6];
        this.company.setTag(null);
        this.country = (net.zenvevik.ui.views.ExEditText) bindings[8];
        this.country.setTag(null);
        // The id-only views empty, plus and scrollView keep their tags, unlike the tagged views
        // whose tags are cleared.
        this.empty = (android.view.View) bindings[16];
        this.facebook = (net.zenvevik.ui.views.ExEditText) bindings[12];
        this.facebook.setTag(null);
        this.imgUrl = (net.zenvevik.ui.views.CircleImageView) bindings[3];
        this.imgUrl.setTag(null);
        this.linkedin = (net.zenvevik.ui.views.ExEditText) bindings[10];
        this.linkedin.setTag(null);
        this.mboundView0 = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name = (net.zenvevik.ui.views.ExEditText) bindings[5];
        this.name.setTag(null);
        this.plus = (net.zenvevik.ui.views.ExImageView) bindings[17];
        this.position = (net.zenvevik.ui.views.ExEditText) bindings[7];
        this.position.setTag(null);
        this.progressLinearLayout = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[4];
        this.progressLinearLayout.setTag(null);
        this.scrollView = (net.zenvevik.ui.views.ProgressScrollView) bindings[15];
        this.twitter = (net.zenvevik.ui.views.ExEditText) bindings[11];
        this.twitter.setTag(null);
        this.website = (net.zenvevik.ui.views.ExEditText) bindings[13];
        this.website.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so all pending work becomes the 0x100 bit that every
                // mask covers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added during a running pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only host and viewModel belong to this layout; other ids return false. A value of the
        // wrong type for a known id fails in the cast.
        switch (variableId) {
            case BR.host:
                setHost((net.zenvevik.howtoweb.ui.profile.editProfile.ProfileFragment) variable);
                break;
            case BR.viewModel:
                setViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable net.zenvevik.howtoweb.ui.profile.ProfileViewModel ViewModel) {
        // Slot 0 moves observation to the new view model. Bit 0x1 is in every view-model mask, so
        // every field, the image, the save button and both progress states refresh.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public net.zenvevik.howtoweb.ui.profile.ProfileViewModel getViewModel() {
        return mViewModel;
    }

    public void setHost(@Nullable net.zenvevik.howtoweb.ui.profile.editProfile.ProfileFragment Host) {
        // Bit 0x2 re-reads the photo listener, rebuilds the save stub and registers the fragment
        // as text watcher again.
        updateRegistration(1, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    @Nullable
    public net.zenvevik.howtoweb.ui.profile.editProfile.ProfileFragment getHost() {
        return mHost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result reports that the
        // change concerns this layout.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.profile.ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeHost((net.zenvevik.howtoweb.ui.profile.editProfile.ProfileFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.howtoweb.ui.profile.ProfileViewModel ViewModel, int fieldId) {
        // Each known property sets its own bit. Any other id returns false, so a property not
        // listed here never triggers a rebind through this path.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.dirtyData: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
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
            case BR.profile: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.profileImageLoading: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.howtoweb.ui.profile.editProfile.ProfileFragment Host, int fieldId) {
        // addPhotoClickListener is read from a host field, so the host must announce its change
        // under that id for the avatar's listener to be re-read.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.addPhotoClickListener: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps changes made during the pass for the next one.
        // Example: a profile notification sets 0x20. 0x20 & 0x121 is non-zero, so the profile is
        // read and all nine fields are set. The masks 0x141, 0x111, 0x105, 0x109, 0x182 and 0x102
        // give zero, so nothing else is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.howtoweb.ui.profile.ProfileViewModel viewModel = mViewModel;
        net.zenvevik.howtoweb.models.Profile viewModelProfile = null;
        java.lang.String viewModelProfileDisplayName = null;
        java.lang.String viewModelLocalProfileImage = null;
        java.lang.String viewModelProfileBio = null;
        java.lang.String viewModelProfileCompany = null;
        net.zenvevik.howtoweb.ui.profile.editProfile.ProfileFragment host = mHost;
        android.view.View.OnClickListener hostAddPhotoClickListener = null;
        net.zenvevik.howtoweb.models.SocialMedia viewModelProfileSocialMedia = null;
        boolean viewModelProfileImageLoading = false;
        android.view.View.OnClickListener hostSaveClickListener = null;
        java.lang.String viewModelProfileSocialMediaFacebookID = null;
        boolean viewModelLocalProfileImageIsNullOrEmpty = false;
        boolean viewModelDirtyData = false;
        java.lang.String viewModelProfileSocialMediaLinkedinID = null;
        java.lang.String viewModelProfileJobTitle = null;
        java.lang.String viewModelProfileSocialMediaWebsite = null;
        java.lang.String viewModelProfileSocialMediaTwitterHandle = null;
        java.lang.String viewModelProfileCountry = null;
        boolean viewModelLoading = false;

        if ((dirtyFlags & 0x121L) != 0) {

                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }


                // A null view model or profile leaves all six profile strings null, and they are
                // then passed as null to the nine text fields.
                if (viewModelProfile != null) {
                    // read viewModel.profile.displayName
                    viewModelProfileDisplayName = viewModelProfile.getDisplayName();
                    // read viewModel.profile.socialMedia
                    viewModelProfileSocialMedia = viewModelProfile.getSocialMedia();
                    // read viewModel.profile.bio
                    viewModelProfileBio = viewModelProfile.getBio();
                    // read viewModel.profile.company
                    viewModelProfileCompany = viewModelProfile.getCompany();
                    // read viewModel.profile.country
                    viewModelProfileCountry = viewModelProfile.getCountry();
                    // read viewModel.profile.jobTitle
                    viewModelProfileJobTitle = viewModelProfile.getJobTitle();
                }


                // A profile without social media still sets its six own fields, while the four
                // social fields get null.
                if (viewModelProfileSocialMedia != null) {
                    // read viewModel.profile.socialMedia.facebookID
                    viewModelProfileSocialMediaFacebookID = viewModelProfileSocialMedia.getFacebookId();
                    // read viewModel.profile.socialMedia.twitterHandle
                    viewModelProfileSocialMediaTwitterHandle = viewModelProfileSocialMedia.getTwitterHandle();
                    // read viewModel.profile.socialMedia.linkedinID
                    viewModelProfileSocialMediaLinkedinID = viewModelProfileSocialMedia.getLinkedinId();
                    // read viewModel.profile.socialMedia.website
                    viewModelProfileSocialMediaWebsite = viewModelProfileSocialMedia.getWebsite();
                }
        }
        if ((dirtyFlags & 0x141L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dirtyData
                    viewModelDirtyData = viewModel.isDirtyData();
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {


                if (viewModel != null) {
                    // read viewModel.profileImageLoading
                    viewModelProfileImageLoading = viewModel.isProfileImageLoading();
                }
        }
        if ((dirtyFlags & 0x105L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
        }
        // The null-or-empty flag is computed even when the view model is null; it is then checked
        // on a null path.
        if ((dirtyFlags & 0x109L) != 0) {


                if (viewModel != null) {
                    // read viewModel.localProfileImage
                    viewModelLocalProfileImage = viewModel.getLocalProfileImage();
                }


                // read Strings.isNullOrEmpty(viewModel.localProfileImage)
                viewModelLocalProfileImageIsNullOrEmpty = net.zenvevik.core.util.Strings.isNullOrEmpty(viewModelLocalProfileImage);
        }
        // Runs on a host change or an addPhotoClickListener notification. A null host leaves the
        // avatar with no click listener.
        if ((dirtyFlags & 0x182L) != 0) {


                if (host != null) {
                    // read host.addPhotoClickListener
                    hostAddPhotoClickListener = host.addPhotoClickListener;
                }
        }
        if ((dirtyFlags & 0x102L) != 0) {


                // One save stub is created and then reused. A null host skips it, so the button's
                // click listener is cleared below.
                if (host != null) {
                    // read host::onSaveClickListener
                    hostSaveClickListener = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(host));
                }
        }
        // Reuses the strings gathered under the same 0x121 mask, so the fields always show one
        // consistent profile read.
        if ((dirtyFlags & 0x121L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.bio, viewModelProfileBio);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.company, viewModelProfileCompany);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.country, viewModelProfileCountry);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.facebook, viewModelProfileSocialMediaFacebookID);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.linkedin, viewModelProfileSocialMediaLinkedinID);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelProfileDisplayName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.position, viewModelProfileJobTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.twitter, viewModelProfileSocialMediaTwitterHandle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.website, viewModelProfileSocialMediaWebsite);
        }
        // The save button shows only while the view model reports dirty data; a null view model
        // hides it through false.
        if ((dirtyFlags & 0x141L) != 0) {

                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.btnSave, viewModelDirtyData);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                this.circleImage.setOnClickListener(hostAddPhotoClickListener);
        }
        // The image URL and the placeholder's visibility both come from the same local path, so
        // they never disagree within a pass.
        if ((dirtyFlags & 0x109L) != 0) {

                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setImageUrl(this.imgUrl, viewModelLocalProfileImage);
                // the progress placeholder is hidden once a local image is set
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setInvisible(this.progressLinearLayout, !viewModelLocalProfileImageIsNullOrEmpty);
        }
        // The fragment is passed as the TextWatcher for each of the nine edit fields, so typing in
        // any of them reaches the host. This runs on the first pass and on every host change.
        if ((dirtyFlags & 0x102L) != 0) {

            this.bio.addTextChangedListener(host);
            this.btnSave.setOnClickListener(hostSaveClickListener);
            this.company.addTextChangedListener(host);
            this.country.addTextChangedListener(host);
            this.facebook.addTextChangedListener(host);
            this.linkedin.addTextChangedListener(host);
            this.name.addTextChangedListener(host);
            this.position.addTextChangedListener(host);
            this.twitter.addTextChangedListener(host);
            this.website.addTextChangedListener(host);
        }
        // Image loading hides the avatar and starts the progress layout. This block runs after the
        // local-image block, so when both bits are set in one pass, the avatar's visibility is
        // decided here.
        if ((dirtyFlags & 0x111L) != 0) {

                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setInvisible(this.imgUrl, viewModelProfileImageLoading);
                this.progressLinearLayout.setLoading(viewModelProfileImageLoading);
        }
        if ((dirtyFlags & 0x105L) != 0) {

                // mboundView1 follows viewModel.loading; mboundView0 is mapped but never
                // updated.
                this.mboundView1.setLoading(viewModelLoading);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives save clicks; it is replaced on every pass in which the host
         * bit is set.
         */
        private net.zenvevik.howtoweb.ui.profile.editProfile.ProfileFragment value;
        public OnClickListenerImpl setValue(net.zenvevik.howtoweb.ui.profile.editProfile.ProfileFragment value) {
            this.value = value;
            // Returning null for a null fragment gives the caller no listener rather than a stub
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClickListener(arg0); 
        }
    }
    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentProfileEditBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_profile_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_profile_edit, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProfileEditBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileEditBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout is rejected
        // before any field is mapped.
        if (!"layout/fragment_profile_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileEditBinding(bindingComponent, view);
    }
}
