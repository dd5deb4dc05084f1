/*
 * Connects the attendee-categories layout to a fragment and a view model. A progress frame shows
 * loading until the view model reports loaded, and a recycler lists its domains using the
 * fragment's click listener. Setters and property notifications only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the same lock and
 * updates only the views whose inputs changed. The bits are 1 for the view model, 2 for the
 * fragment, 4 for loaded and 8 for a full rebind. The static inflate and bind factories build an
 * instance from a fresh or existing view.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.zenvevik.autobind.DataBindingAdapters;
import net.zenvevik.autobind.GroupingFunction;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.autobind.ViewHolderFactory;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Domain;
import net.zenvevik.howtoweb.ui.attendees.AttendeeCategoriesListFragment;
import net.zenvevik.howtoweb.ui.attendees.AttendeeCategoriesListViewModel;
import net.zenvevik.ui.views.ProgressFrameLayout;

public class FragmentAttendeesCategoriesListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 8
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ProgressFrameLayout loading;
    @NonNull
    public final RecyclerView recycler;
    private AttendeeCategoriesListFragment mFragment;
    private AttendeeCategoriesListViewModel mViewModel;

    public FragmentAttendeesCategoriesListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observed local fields: slot 0 holds the view model and slot 1 the
        // fragment, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 2 tagged views of the layout, indexed 0 and 1; this layout has no included
        // layouts or id-only views, hence the null tables.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loading = (ProgressFrameLayout)bindings[0];
        // The tags only served to find the views during mapping, so they are cleared; the root is
        // then tagged with this binding.
        this.loading.setTag(null);
        this.recycler = (RecyclerView)bindings[1];
        this.recycler.setTag(null);
        this.setRootTag(root);
        // Marks a full rebind so the first executeBindings fills both views even if no setter is
        // ever called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR is enough, because bit 8 alone matches every mask in
            // executeBindings.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Lets generic code set variables by BR id; returns false for ids this layout does not
     * declare, so the caller can tell the value was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.fragment:
                this.setFragment((AttendeeCategoriesListFragment)variable);
                break;
            case BR.viewModel:
                this.setViewModel((AttendeeCategoriesListViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable AttendeeCategoriesListViewModel viewModel) {
        // Moves the change listener from the previous view model to this one, or drops it on null,
        // so later notifications arrive through onFieldChange with local id 0.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of the binding itself, then schedules executeBindings instead of
        // running it now.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public AttendeeCategoriesListViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setFragment(@Nullable AttendeeCategoriesListFragment fragment) {
        // Same steps as setViewModel, using observer slot 1 and dirty bit 2.
        this.updateRegistration(1, fragment);
        this.mFragment = fragment;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public AttendeeCategoriesListFragment getFragment() {
        return this.mFragment;
    }

    /**
     * Called for notifications from a registered object; localFieldId is the slot given to
     * updateRegistration, and returning true makes the library schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeViewModel((AttendeeCategoriesListViewModel)object, fieldId);
                break;
            case 1:
                changed = this.onChangeFragment((AttendeeCategoriesListFragment)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeViewModel(AttendeeCategoriesListViewModel ViewModel, int fieldId) {
        boolean changed;
        switch(fieldId) {
            // BR._all means any property may have changed, so the whole view model is marked dirty
            // with bit 1.
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                    break;
                }
            // A loaded change sets only bit 4, which matches the 0xd mask but not 0xb, so only the
            // progress frame is refreshed; any other property id is ignored.
            case BR.loaded:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    changed = true;
                    break;
                }
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeFragment(AttendeeCategoriesListFragment Fragment, int fieldId) {
        boolean changed;
        switch(fieldId) {
            // The fragment reacts only to a full-object notification; its listener is then re-read
            // through bit 2.
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                    break;
                }
            default:
                changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by notifications arriving during this
        // pass stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        List<Domain> domainsViewModel = null;
        AttendeeCategoriesListViewModel viewModel = this.mViewModel;
        OnItemClickedListener<Domain> fragmentCategoryClickListener = null;
        AttendeeCategoriesListFragment fragment = this.mFragment;
        boolean notLoadedViewModel = false;
        // 0xf covers every bit; 0xd is 1|4|8 (view model, loaded, full) and drives the loading
        // state, and 0xb is 1|2|8 (view model, fragment, full) and drives the list.
        if((0xfL & dirtyFlags) != 0L) {
            boolean loadedViewModel = false;
            if((0xdL & dirtyFlags) != 0L) {
                // With no view model, loaded stays false, so the frame shows loading.
                if(viewModel != null) {
                    loadedViewModel = viewModel.isLoaded();
                }

                notLoadedViewModel = !loadedViewModel;
            }

            // Example: setFragment alone leaves flags at 2, which matches 0xb, so the domains are
            // re-read and the adapter is set up again with the new listener while the loading
            // state is left alone.
            if((0xbL & dirtyFlags) != 0L && viewModel != null) {
                domainsViewModel = viewModel.getDomains();
            }
        }

        if((0xbL & dirtyFlags) != 0L && fragment != null) {
            // A null fragment leaves the listener null.
            fragmentCategoryClickListener = fragment.categoryClickListener;
        }

        if((0xdL & dirtyFlags) != 0L) {
            this.loading.setLoading(notLoadedViewModel);
        }

        if((0xbL & dirtyFlags) != 0L) {
            // Each list refresh hands the current domains (null when there is no view model) and
            // the listener to the autobind adapter, with item_attendees_categories_list as the row
            // layout.
            DataBindingAdapters.setupAutobinding(this.recycler, domainsViewModel, R.layout.item_attendees_categories_list, 0, (ViewHolderFactory)null, fragmentCategoryClickListener, (GroupingFunction)null);
        }

    }

    @NonNull
    public static FragmentAttendeesCategoriesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAttendeesCategoriesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The data binding library inflates the layout and creates the binding, attaching to root
        // only when asked.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_attendees_categories_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAttendeesCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAttendeesCategoriesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the tag through bind, so a layout without the
        // expected root tag fails here.
        return bind(inflater.inflate(R.layout.fragment_attendees_categories_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAttendeesCategoriesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAttendeesCategoriesListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag written for this layout identifies it; any other view, including an
        // untagged one, is rejected with a RuntimeException.
        if(!"layout/fragment_attendees_categories_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentAttendeesCategoriesListBinding(bindingComponent, view);
        }
    }

}
