/*
 * Binds the locations screen to a LocationsViewModel and a LocationsFragment, filling the POI
 * container with one of two location lists. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings reads viewModel.conferenceLocation to choose
 * the conference list or the parties list and fetches only the chosen one. It then hands that list
 * to the autobinding adapter together with the fragment's view holder factory.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;

public class FragmentLocationsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab layout, map frame and toolbar shadow are found by id at slots 2 to 4. Slots 0
        // and 1 are the tagged root and POI container.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.map, 3);
        sViewsWithIds.put(R.id.toolbar_shadow, 4);
    }

    // views
    public final android.widget.FrameLayout map;
    private final android.widget.LinearLayout mContainer;
    private final android.widget.LinearLayout mPoiContainer;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.view.View toolbarShadow;
    // variables
    private net.zenvevik.howtoweb.ui.map.LocationsViewModel mViewModel;
    private net.zenvevik.howtoweb.ui.map.LocationsFragment mFragment;

    public FragmentLocationsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observable slots 0 (view model) and 1 (fragment) for updateRegistration.
        super(bindingComponent, root, 2);
        // The 5 is the number of view slots mapped from the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.map = (android.widget.FrameLayout) bindings[3];
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the two tagged views once they have been captured.
        this.mContainer.setTag(null);
        this.mPoiContainer = (android.widget.LinearLayout) bindings[1];
        this.mPoiContainer.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.toolbarShadow = (android.view.View) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first pass fills the POI container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside mask 0xf, which every branch of executeBindings tests, so
                // the next pass recomputes the list.
                mDirtyFlags = 0x8L;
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
        // Accepts only the viewModel and fragment variables and returns false for any other id.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.howtoweb.ui.map.LocationsViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((net.zenvevik.howtoweb.ui.map.LocationsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(net.zenvevik.howtoweb.ui.map.LocationsViewModel ViewModel) {
        // Registers the view model under local id 0, so its change notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.map.LocationsViewModel getViewModel() {
        return mViewModel;
    }
    public void setFragment(net.zenvevik.howtoweb.ui.map.LocationsFragment Fragment) {
        // Registers the fragment under local id 1. Only whole-object changes on it mark bit 0x2.
        updateRegistration(1, Fragment);
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.map.LocationsFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.howtoweb.ui.map.LocationsViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((net.zenvevik.howtoweb.ui.map.LocationsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.howtoweb.ui.map.LocationsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.conferenceLocation) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragment(net.zenvevik.howtoweb.ui.map.LocationsFragment Fragment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes arriving during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.howtoweb.ui.map.LocationsViewModel viewModel = mViewModel;
        java.util.List<net.zenvevik.howtoweb.models.Location> viewModelPartiesLocations = null;
        boolean viewModelConferenceLocation = false;
        net.zenvevik.howtoweb.ui.map.LocationsFragment fragment = mFragment;
        java.util.List<net.zenvevik.howtoweb.models.Location> viewModelPartiesLocationsViewModelConferenceLocationsViewModelConferenceLocation = null;
        java.util.List<net.zenvevik.howtoweb.models.Location> viewModelConferenceLocations = null;
        net.zenvevik.howtoweb.ui.map.LocationsFragment.MapViewHolderFactory fragmentViewHolderFactory = null;

        // Any of the four observed bits rereads the toggle and the factory. A null view model
        // reads as false, and a null fragment leaves the factory null.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.conferenceLocation
                    viewModelConferenceLocation = viewModel.isConferenceLocation();
                }
            // Adds a local-only bit that selects which list getter runs. For example,
            // conferenceLocation = true gives dirty |= 0x20, so only conferenceLocations is read
            // and partiesLocations stays null. With false, 0x10 is set and only partiesLocations
            // is read.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelConferenceLocation) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                if (fragment != null) {
                    // read fragment.viewHolderFactory
                    fragmentViewHolderFactory = fragment.getViewHolderFactory();
                }
        }

        if ((dirtyFlags & 0x10L) != 0) {

                // With a null view model the parties branch is taken but reads nothing, so the
                // selected list is null.
                if (viewModel != null) {
                    // read viewModel.partiesLocations
                    viewModelPartiesLocations = viewModel.getPartiesLocations();
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.conferenceLocations
                    viewModelConferenceLocations = viewModel.getConferenceLocations();
                }
        }

        // Picks the list matching the toggle. Only that list was fetched, so the other one stays
        // null.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.conferenceLocation ? viewModel.conferenceLocations : viewModel.partiesLocations
                viewModelPartiesLocationsViewModelConferenceLocationsViewModelConferenceLocation = ((viewModelConferenceLocation) ? (viewModelConferenceLocations) : (viewModelPartiesLocations));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Hands the POI container, the chosen list, the item_map_poi row layout, the value 0,
            // the fragment's factory, no click listener and no grouping function to the
            // autobinding adapter.
            net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.mPoiContainer, viewModelPartiesLocationsViewModelConferenceLocationsViewModelConferenceLocation, R.layout.item_map_poi, 0, fragmentViewHolderFactory, (net.zenvevik.autobind.OnItemClickedListener) null, (net.zenvevik.autobind.GroupingFunction) null);
        }
    }

    public static FragmentLocationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overload below inflates through DataBindingUtil,
        // which creates this binding for the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLocationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_locations, root, attachToRoot, bindingComponent);
    }
    public static FragmentLocationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLocationsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the same tag check and construction as bind.
        return bind(inflater.inflate(R.layout.fragment_locations, null, false), bindingComponent);
    }
    public static FragmentLocationsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLocationsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag is not this layout's, throwing before any cast in the
        // constructor.
        if (!"layout/fragment_locations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLocationsBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.conferenceLocation
        flag 3 (0x8L): null
        flag 4 (0x10L): !viewModel.conferenceLocation, read viewModel.partiesLocations
        flag 5 (0x20L): viewModel.conferenceLocation, read viewModel.conferenceLocations
    flag mapping end*/
}
