/*
 * Binds the event screen layout to an event view model and to the fragment hosting it. The view
 * model supplies the track name, time, date and the event's title, which fill three text views and
 * the collapsing toolbar's title. The fragment supplies the back handler, which is attached to the
 * image in slot 5 through a reused click listener. Setters and change notifications set bits in
 * mDirtyFlags and request a rebind. executeBindings then consumes those bits and updates only the
 * group of views whose inputs changed. The static inflate and bind methods create instances from
 * the layout or from an inflated view.
 */
package net.zenvevik.howtoweb.databinding;

import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;

public class FragmentEventBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views referenced only by id take slots 6 to 8. Slots 1 to 5 hold views with binding
        // expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.my_appbar_container, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }
    // views
    public final android.support.design.widget.CollapsingToolbarLayout collapsingContainer;
    public final net.zenvevik.ui.views.CircleImageView ivAvatar;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    private final net.zenvevik.ui.views.ExImageView mboundView5;
    public final android.support.design.widget.AppBarLayout myAppbarContainer;
    public final android.support.v7.widget.RecyclerView recycler;
    public final net.zenvevik.ui.views.ExTextView tvName;
    public final net.zenvevik.ui.views.ExTextView tvTitle;
    // variables
    private net.zenvevik.howtoweb.ui.event.EventViewModel mViewModel;
    private net.zenvevik.howtoweb.ui.event.EventFragment mFragment;
    // listeners
    private FragmentEventBinding.OnClickListenerImpl mFragmentOnBackAndroidViewViewOnClickListener;

    // Listener Stubs
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.howtoweb.ui.event.EventFragment value;
        public OnClickListenerImpl setValue(net.zenvevik.howtoweb.ui.event.EventFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller hand null to setOnClickListener
            // instead of a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // The value here is non-null, because the listener is only attached when setValue
            // returned this.
            this.value.onBack(arg0); 
        }
    }
    // Methods

    public FragmentEventBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the view model and 1 for the fragment, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Nine slots: the root, five views with binding expressions, and three id-only views.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.collapsingContainer = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        this.collapsingContainer.setTag(null);
        this.ivAvatar = (net.zenvevik.ui.views.CircleImageView) bindings[7];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (net.zenvevik.ui.views.ExImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.myAppbarContainer = (android.support.design.widget.AppBarLayout) bindings[6];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[8];
        // As executeBindings assigns them, tvName shows the view model's time and tvTitle shows
        // its date.
        this.tvName = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.tvName.setTag(null);
        this.tvTitle = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x4, which is in both masks, so the first pass fills every
        // view. With neither variable set, the texts and title get null and the image gets no
        // click listener.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true for the two declared variable ids and false for any other id.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.viewModel :
                setViewModel((net.zenvevik.howtoweb.ui.event.EventViewModel) variable);
                return true;
            case BR.fragment :
                setFragment((net.zenvevik.howtoweb.ui.event.EventFragment) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(net.zenvevik.howtoweb.ui.event.EventViewModel ViewModel) {
        // Registers in slot 0, so the view model's notifications reach onFieldChange with
        // localFieldId 0; setFragment uses slot 1 the same way.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.event.EventViewModel getViewModel() {
        return mViewModel;
    }
    public void setFragment(net.zenvevik.howtoweb.ui.event.EventFragment Fragment) {
        updateRegistration(1, Fragment);
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.event.EventFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.event.EventViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((net.zenvevik.howtoweb.ui.event.EventFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.howtoweb.ui.event.EventViewModel ViewModel, int fieldId) {
        // Only a notification for all properties marks the view model dirty. A notification naming
        // a single property returns false and leaves the text views unchanged.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragment(net.zenvevik.howtoweb.ui.event.EventFragment Fragment, int fieldId) {
        switch (fieldId) {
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
        synchronized(this) {
            // Snapshot and reset happen under the lock, so bits set by a change during this pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTrackName = null;
        net.zenvevik.howtoweb.models.Event viewModelEvent = null;
        java.lang.String viewModelEventTitle = null;
        java.lang.String viewModelTime = null;
        net.zenvevik.howtoweb.ui.event.EventViewModel viewModel = mViewModel;
        java.lang.String viewModelDate = null;
        net.zenvevik.howtoweb.ui.event.EventFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnBackAndroidViewViewOnClickListener = null;

        // 0x5 is the view model bit plus full refresh. A fragment-only change gives 0x2 & 0x5 = 0,
        // so this block is skipped and the texts keep their values.
        if ((dirtyFlags & 0x5L) != 0) {



                // Without a view model, every text value stays null.
                if (viewModel != null) {
                    // read viewModel.trackName
                    viewModelTrackName = viewModel.getTrackName();
                    // read viewModel.event
                    viewModelEvent = viewModel.getEvent();
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }


                // The title needs its own null check because the view model may return no event;
                // then the toolbar title is set to null.
                if (viewModelEvent != null) {
                    // read viewModel.event.title
                    viewModelEventTitle = viewModelEvent.getTitle();
                }
        }
        // 0x6 is the fragment bit plus full refresh. setFragment alone gives 0x2 & 0x6 = 0x2, so
        // only the listener is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {

                if (fragment != null) {
                    // read (fragment::onBack)
                    fragmentOnBackAndroidViewViewOnClickListener = (((mFragmentOnBackAndroidViewViewOnClickListener == null) ? (mFragmentOnBackAndroidViewViewOnClickListener = new FragmentEventBinding.OnClickListenerImpl()) : mFragmentOnBackAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.collapsingContainer.setTitle(viewModelEventTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTrackName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener removes any earlier click handler from the image.
            this.mboundView5.setOnClickListener(fragmentOnBackAndroidViewViewOnClickListener);
        }
    }

    public static FragmentEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_event, root, attachToRoot, bindingComponent);
    }
    public static FragmentEventBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_event, null, false), bindingComponent);
    }
    public static FragmentEventBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Any other view, or one with no tag, raises a
        // RuntimeException.
        if (!"layout/fragment_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
