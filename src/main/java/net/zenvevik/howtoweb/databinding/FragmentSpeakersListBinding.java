/*
 * Binds the speakers-list layout's two views, a ProgressFrameLayout and a RecyclerView, to a
 * SpeakersListViewModel and a SpeakersListFragment. Setters and change callbacks only set bits in
 * mDirtyFlags under the object lock and then ask for a rebind. executeBindings later takes and
 * clears those bits in one step and updates only the views whose masks they hit. The loading view
 * shows progress while the view model is not loaded, and the recycler gets the attendee list plus
 * a click listener that forwards to the fragment. The static inflate and bind factories all end in
 * the constructor.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.ui.speakers.SpeakersListFragment;
import net.zenvevik.howtoweb.ui.speakers.SpeakersListViewModel;
import net.zenvevik.ui.views.ProgressFrameLayout;

public class FragmentSpeakersListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Taken from bindings[0] in the constructor; recycler below comes from bindings[1].
     */
    public final ProgressFrameLayout loading;
    public final RecyclerView recycler;
    // variables
    private SpeakersListFragment mFragment;
    private SpeakersListViewModel mViewModel;
    /**
     * Created on the first rebind that has a fragment and reused after that; each rebind points it
     * at the current fragment.
     */
    private OnItemClickedListenerImpl mSpeakerClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x10 lies inside every mask in
                // executeBindings, so both views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Unknown ids return false; an object of the wrong type for a known id throws
            // ClassCastException at the cast.
            switch (variableId) {
                case BR.fragment :
                    setFragment((net.zenvevik.howtoweb.ui.speakers.SpeakersListFragment) variable);
                    break;
                case BR.viewModel :
                    setViewModel((net.zenvevik.howtoweb.ui.speakers.SpeakersListViewModel) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setViewModel(SpeakersListViewModel viewModel) {
        // Observes the view model as local field 0, so its change notifications return through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 is in both masks 0x15 and 0x1b, so the loading state and the list are both read
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SpeakersListViewModel getViewModel() {
        return mViewModel;
    }

    public void setFragment(SpeakersListFragment fragment) {
        // Observes the fragment as local field 1. Its bit 0x2 is only in mask 0x1b, so only the
        // recycler is rebound.
        updateRegistration(1, fragment);
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public SpeakersListFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls; any other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.speakers.SpeakersListViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((net.zenvevik.howtoweb.ui.speakers.SpeakersListFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SpeakersListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Marks only the list path (mask 0x1b), leaving the loading view alone.
            case BR.attendees: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Marks only the loading path (mask 0x15).
            case BR.loaded: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragment(SpeakersListFragment fragment, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification from the fragment counts; any other field id
            // returns false.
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
            // Snapshot and clear happen under one lock, so a change that arrives during this pass
            // sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNotLoaded = false;
        List<Attendee> viewModelAttendees = null;
        boolean viewModelLoaded = false;
        // Local copies keep one consistent view model and fragment pair for the whole pass.
        net.zenvevik.howtoweb.ui.speakers.SpeakersListViewModel viewModel = mViewModel;
        net.zenvevik.howtoweb.ui.speakers.SpeakersListFragment fragment = mFragment;
        net.zenvevik.autobind.OnItemClickedListener fragmentOnSpeakerClickedViewModelAttendees = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // With a null view model viewModelLoaded stays false, so viewModelNotLoaded becomes
            // true and progress is shown.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loaded
                        viewModelLoaded = viewModel.isLoaded();
                    }
                    // read !viewModel.loaded
                    viewModelNotLoaded = !viewModelLoaded;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                    // A null view model leaves the list null.
                    if (viewModel != null) {
                        // read viewModel.attendees
                        viewModelAttendees = viewModel.getAttendees();
                    }
            }
        }

        // Example: a fragment-only change gives 0x2; 0x2 & 0x15 is 0, so the loading view is
        // skipped, while 0x2 & 0x1b is 0x2, so the listener and attendee list are rebuilt and
        // pushed to the recycler.
        if ((dirtyFlags & 0x1bL) != 0) {
            // With no fragment the listener argument stays null.
            if (fragment != null) {
                if (mSpeakerClickListener == null) { mSpeakerClickListener = new OnItemClickedListenerImpl(); }
                fragmentOnSpeakerClickedViewModelAttendees = mSpeakerClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.loading.setLoading(viewModelNotLoaded);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Hands the list, the item_speakers_list row layout, 0, no view-holder factory, the
            // listener and no grouping function to the autobind adapter.
            net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.recycler, viewModelAttendees, R.layout.item_speakers_list, 0, (net.zenvevik.autobind.ViewHolderFactory) null, fragmentOnSpeakerClickedViewModelAttendees, (net.zenvevik.autobind.GroupingFunction) null);
        }
    }
    // Forwards item clicks to the bound fragment
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.OnItemClickedListener{
        private net.zenvevik.howtoweb.ui.speakers.SpeakersListFragment value;
        public OnItemClickedListenerImpl setValue(net.zenvevik.howtoweb.ui.speakers.SpeakersListFragment value) {
            this.value = value;
            // Returns null for a null fragment, so callers get no listener instead of one with
            // nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(java.lang.Object arg0, int arg1, int arg2) {
            // Passes the item object and both ints through unchanged.
            this.value.onSpeakerClicked(arg0, arg1, arg2);
        }
    }
    public FragmentSpeakersListBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observed local fields, ids 0 and 1.
        super(bindingComponent, root, 2);
        // Collects the layout's bound views into a two-slot array, indexed as used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loading = (net.zenvevik.ui.views.ProgressFrameLayout) bindings[0];
        // Clears the tag used to locate the view so it no longer reads as a binding marker.
        this.loading.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recycler.setTag(null);
        // Links this binding to the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
    public static FragmentSpeakersListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpeakersListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and builds the binding in one step.
        return DataBindingUtil.<FragmentSpeakersListBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_speakers_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentSpeakersListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpeakersListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_speakers_list, null, false), bindingComponent);
    }
    public static FragmentSpeakersListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpeakersListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, throws.
        if (!"layout/fragment_speakers_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSpeakersListBinding(bindingComponent, view);
    }
}
