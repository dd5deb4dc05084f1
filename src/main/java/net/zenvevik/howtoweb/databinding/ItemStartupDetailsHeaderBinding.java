/*
 * Binds the header row of a startup details list to a StartupDetailsWrapper. The name, logo and
 * description come from the startup held by the wrapper's view model. The four round icons get
 * click handlers that call into the wrapper's fragment, and each icon is shown only when the view
 * model reports that link. setItem and the observable callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes those bits, reads the wrapper, and updates only
 * the groups of views whose bits are set. The view model and the fragment are watched in
 * observable slots 0 and 1, and a pass that reads them registers them again, so a new item moves
 * the watching to its own objects.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.startup.StartupDetailsAdapter;
import net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment;
import net.zenvevik.howtoweb.ui.startup.StartupDetailsViewModel;

/**
 * The dirty bits are 0x1 for any view model change, 0x2 for any fragment change, 0x4 for a new
 * item, 0x8 for the view model's startup and 0x10 for invalidate all. The three masks used in
 * executeBindings are built from them: 0x1d for text and logo, 0x16 for click listeners and 0x15
 * for icon visibility.
 */
public class ItemStartupDetailsHeaderBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null and are passed to mapBindings in the constructor as such.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the name, and 2 to 5 are the LinkedIn, Twitter, Facebook and website
     * icons. mboundView6 is the logo and 7 is the description.
     */
    private final net.zenvevik.ui.views.ExTextView mboundView1;
    private final net.zenvevik.ui.views.CircleImageView mboundView2;
    private final net.zenvevik.ui.views.CircleImageView mboundView3;
    private final net.zenvevik.ui.views.CircleImageView mboundView4;
    private final net.zenvevik.ui.views.CircleImageView mboundView5;
    private final net.zenvevik.ui.views.ExImageView mboundView6;
    private final net.zenvevik.ui.views.ExTextView mboundView7;
    // variables
    private StartupDetailsAdapter.StartupDetailsWrapper mItem;
    /**
     * These are created the first time a non-null fragment is bound and are reused afterwards.
     * Each pass only swaps the fragment they call through setValue.
     */
    private net.zenvevik.howtoweb.databinding.ItemStartupDetailsHeaderBinding.OnClickListenerImpl mWebsiteClickListener;
    private net.zenvevik.howtoweb.databinding.ItemStartupDetailsHeaderBinding.OnClickListenerImpl1 mFacebookClickListener;
    private net.zenvevik.howtoweb.databinding.ItemStartupDetailsHeaderBinding.OnClickListenerImpl2 mTwitterClickListener;
    private net.zenvevik.howtoweb.databinding.ItemStartupDetailsHeaderBinding.OnClickListenerImpl3 mLinkedInClickListener;

    /**
     * The 2 is the number of observable slots used with updateRegistration: 0 is the view model
     * and 1 is the fragment.
     */
    public ItemStartupDetailsHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // mapBindings returns the layout's eight bound views by index, and the casts below depend
        // on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been picked up from the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.CircleImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (net.zenvevik.ui.views.CircleImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (net.zenvevik.ui.views.ExImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The first pass happens only after every view field has been assigned.
        invalidateAll();
    }

    /**
     * 0x10 is inside all three masks, so every group of views is redone. Plain assignment drops
     * the other bits, because 0x10 already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * This stays true from the first dirty bit until executeBindings copies the bits and clears
     * them.
     */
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
     * Only BR.item is accepted, and any other id returns false and changes nothing. A value of the
     * wrong type fails in the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // item
                case BR.item :
                    setItem((net.zenvevik.howtoweb.ui.startup.StartupDetailsAdapter.StartupDetailsWrapper) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Bit 0x4 lies in 0x1d, 0x16 and 0x15, so a new wrapper refreshes the text, the listeners and
     * the visibility. The new value is stored before the flag is set, so the pass it triggers
     * reads it.
     */
    public void setItem(StartupDetailsAdapter.StartupDetailsWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public StartupDetailsAdapter.StartupDetailsWrapper getItem() {
        return mItem;
    }

    /**
     * localFieldId is the slot given to updateRegistration. The return value is true only when a
     * dirty bit was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItem((net.zenvevik.howtoweb.ui.startup.StartupDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeFragmentItem((net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1, which lies in 0x1d and 0x15 but not 0x16. BR.startup sets 0x8, which lies
     * only in 0x1d, so the name, logo and description are redone while the icons keep their
     * visibility. Other property ids return false and cause no rebind.
     */
    private boolean onChangeViewModelItem(StartupDetailsViewModel ViewModelItem, int fieldId) {
        switch (fieldId) {
            // all properties
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // startup
            case BR.startup: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object notification counts. Bit 0x2 lies only in 0x16, so just the four click
     * listeners are rebuilt.
     */
    private boolean onChangeFragmentItem(StartupDetailsFragment FragmentItem, int fieldId) {
        switch (fieldId) {
            // all properties
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a change that arrives during the pass
     * sets new bits and is handled by a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickItemFragmentGoToWebsiteAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener androidViewViewOnClickItemFragmentGoToFacebookAndroidViewViewOnClickListener1 = null;
        net.zenvevik.howtoweb.ui.startup.StartupDetailsAdapter.StartupDetailsWrapper item = mItem;
        java.lang.String itemStartupName = null;
        android.view.View.OnClickListener androidViewViewOnClickItemFragmentGoToTwitterAndroidViewViewOnClickListener2 = null;
        android.view.View.OnClickListener androidViewViewOnClickItemFragmentGoToLinkedInAndroidViewViewOnClickListener3 = null;
        java.lang.String itemStartupImageUrl = null;
        net.zenvevik.howtoweb.ui.startup.StartupDetailsViewModel itemViewModel = null;
        net.zenvevik.howtoweb.models.Startup itemViewModelStartup = null;
        boolean itemViewModelHasWebsite = false;
        java.lang.String itemStartupDescription = null;
        boolean itemViewModelHasLinkedIn = false;
        boolean itemViewModelHasTwitter = false;
        boolean itemViewModelHasFacebook = false;
        net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment ItemFragment = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: if only 0x8 is dirty, then 0x8 & 0x1d is nonzero, so the view model and
                // its startup are read again. But 0x8 & 0x15 and 0x8 & 0x16 are both zero, so the
                // link flags and the fragment are not read.
                if ((dirtyFlags & 0x1dL) != 0) {
                    if(item != null) {
                        // read item.viewModel
                        itemViewModel = item.getViewModel();
                    }
                    // This runs even when the view model is null, so slot 0 always follows the
                    // current item's view model.
                    updateRegistration(0, itemViewModel);
                    if(itemViewModel != null) {
                        // read item.viewModel.startup
                        itemViewModelStartup = itemViewModel.getStartup();
                    }


                    // The four booleans start as false, so with no item or no view model every
                    // icon gets false at the visibility step.
                    if ((dirtyFlags & 0x15L) != 0) {
                        if(itemViewModel != null) {
                            // read item.viewModel.hasWebsite
                            itemViewModelHasWebsite = itemViewModel.hasWebsite();
                            // read item.viewModel.hasFacebook
                            itemViewModelHasFacebook = itemViewModel.hasFacebook();
                            // read item.viewModel.hasLinkedIn
                            itemViewModelHasLinkedIn = itemViewModel.hasLinkedIn();
                            // read item.viewModel.hasTwitter
                            itemViewModelHasTwitter = itemViewModel.hasTwitter();
                        }
                    }


                    if ((dirtyFlags & 0x1dL) != 0) {
                        if(itemViewModelStartup != null) {
                            // read item.viewModel.startup.name
                            itemStartupName = itemViewModelStartup.getName();
                            // read item.viewModel.startup.imageUrl
                            itemStartupImageUrl = itemViewModelStartup.getImageUrl();
                            // read item.viewModel.startup.description
                            itemStartupDescription = itemViewModelStartup.getDescription();
                        }
                    }
                }
                // The fragment is read only for bits 0x2, 0x4 or 0x10, so startup changes never
                // touch the listeners.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (item != null) {
                        // read item.fragment
                        ItemFragment = item.getFragment();
                    }
                    // Slot 1 is updated to the current fragment, null included, in the same way as
                    // slot 0.
                    updateRegistration(1, ItemFragment);


                    if ((dirtyFlags & 0x16L) != 0) {
                        // With a null fragment the four listener locals stay null, and each icon
                        // is then given a null listener.
                        if(ItemFragment != null) {
                            // read item.fragment::goToWebsite
                            androidViewViewOnClickItemFragmentGoToWebsiteAndroidViewViewOnClickListener = (((mWebsiteClickListener == null) ? (mWebsiteClickListener = new net.zenvevik.howtoweb.databinding.ItemStartupDetailsHeaderBinding.OnClickListenerImpl()) : mWebsiteClickListener).setValue(ItemFragment));
                            // read item.fragment::goToFacebook
                            androidViewViewOnClickItemFragmentGoToFacebookAndroidViewViewOnClickListener1 = (((mFacebookClickListener == null) ? (mFacebookClickListener = new net.zenvevik.howtoweb.databinding.ItemStartupDetailsHeaderBinding.OnClickListenerImpl1()) : mFacebookClickListener).setValue(ItemFragment));
                            // read item.fragment::goToTwitter
                            androidViewViewOnClickItemFragmentGoToTwitterAndroidViewViewOnClickListener2 = (((mTwitterClickListener == null) ? (mTwitterClickListener = new net.zenvevik.howtoweb.databinding.ItemStartupDetailsHeaderBinding.OnClickListenerImpl2()) : mTwitterClickListener).setValue(ItemFragment));
                            // read item.fragment::goToLinkedIn
                            androidViewViewOnClickItemFragmentGoToLinkedInAndroidViewViewOnClickListener3 = (((mLinkedInClickListener == null) ? (mLinkedInClickListener = new net.zenvevik.howtoweb.databinding.ItemStartupDetailsHeaderBinding.OnClickListenerImpl3()) : mLinkedInClickListener).setValue(ItemFragment));
                        }
                    }
                }
        }
        // If the startup or view model is missing, null strings are passed to both text views. The
        // logo gets null together with the ph_logo_spotlight drawable.
        if ((dirtyFlags & 0x1dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemStartupName);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setImageFitUrl(this.mboundView6, itemStartupImageUrl, DynamicUtil.getDrawableFromResource(mboundView6, R.drawable.ph_logo_spotlight));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemStartupDescription);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The order follows the views: 2 is LinkedIn, 3 is Twitter, 4 is Facebook and 5 is the
            // website.
            this.mboundView2.setOnClickListener(androidViewViewOnClickItemFragmentGoToLinkedInAndroidViewViewOnClickListener3);
            this.mboundView3.setOnClickListener(androidViewViewOnClickItemFragmentGoToTwitterAndroidViewViewOnClickListener2);
            this.mboundView4.setOnClickListener(androidViewViewOnClickItemFragmentGoToFacebookAndroidViewViewOnClickListener1);
            this.mboundView5.setOnClickListener(androidViewViewOnClickItemFragmentGoToWebsiteAndroidViewViewOnClickListener);
        }
        // Visibility is redone for 0x1, 0x4 and 0x10 but not for 0x8, because the link flags come
        // from the view model itself.
        if ((dirtyFlags & 0x15L) != 0) {

            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView2, itemViewModelHasLinkedIn);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView3, itemViewModelHasTwitter);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView4, itemViewModelHasFacebook);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView5, itemViewModelHasWebsite);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the fragment that the next click is forwarded to, and it is replaced on each
         * listener pass.
         */
        private net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment value;
        /**
         * Returning null for a null fragment lets the caller pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public OnClickListenerImpl setValue(net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through to the fragment's goToWebsite.
            this.value.goToWebsite(arg0); 
        }
    }
    /**
     * This works the same way as OnClickListenerImpl, but calls goToFacebook.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment value;
        public OnClickListenerImpl1 setValue(net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToFacebook(arg0); 
        }
    }
    /**
     * This works the same way, but calls goToTwitter.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment value;
        public OnClickListenerImpl2 setValue(net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToTwitter(arg0); 
        }
    }
    /**
     * This works the same way, but calls goToLinkedIn.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment value;
        public OnClickListenerImpl3 setValue(net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToLinkedIn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ItemStartupDetailsHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only if item_startup_details_header maps to this binding class.
     */
    public static ItemStartupDetailsHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemStartupDetailsHeaderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.item_startup_details_header, root, attachToRoot, bindingComponent);
    }
    public static ItemStartupDetailsHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout is inflated with no parent and without attaching, and is then checked and wrapped
     * by bind.
     */
    public static ItemStartupDetailsHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.item_startup_details_header, null, false), bindingComponent);
    }
    public static ItemStartupDetailsHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag of this layout; otherwise a RuntimeException is thrown that
     * shows the tag it found.
     */
    public static ItemStartupDetailsHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_startup_details_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStartupDetailsHeaderBinding(bindingComponent, view);
    }
}
