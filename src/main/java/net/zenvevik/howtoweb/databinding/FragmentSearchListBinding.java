/*
 * Binds the search screen layout to a SearchViewModel and a SearchFragment. The view model
 * supplies the loading state, the result flag, the search mode, the query and two result lists,
 * and the fragment supplies the item click listeners. Setters and observed property changes only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * rewrites just the views whose inputs changed. The progress frame, one empty-state text and two
 * RecyclerViews (attendees and startups, never both visible) are the bound views. Instances come
 * from the static inflate and bind factories, which require the fragment_search_list layout tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import net.zenvevik.howtoweb.bindsuport.BindingAdapters;
import net.zenvevik.howtoweb.models.Startup;
import net.zenvevik.howtoweb.ui.attendees.AttendeeListItemViewModel;
import net.zenvevik.howtoweb.ui.search.SearchFragment;
import net.zenvevik.howtoweb.ui.search.SearchViewModel;
import net.zenvevik.ui.views.ExTextView;
import net.zenvevik.ui.views.ProgressFrameLayout;

public class FragmentSearchListBinding extends ViewDataBinding {
    public final RecyclerView recyclerAttendees;
    public final RecyclerView recyclerStartups;
    private final ProgressFrameLayout progressFrame;
    private final ExTextView emptyText;
    private SearchFragment mFragment;
    private SearchViewModel mViewModel;
    /**
     * Pending-change bits are 0x1 for view model, 0x2 for fragment, 0x4 loaded, 0x8
     * searchAttendee, 0x10 query, 0x20 attendees and 0x40 full refresh. The field starts at -1,
     * with every bit set, and the constructor's invalidateAll then narrows it to 0x40.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentSearchListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local slots: slot 0 holds the view model and slot 1 the
        // fragment, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 4 bound views of the layout into an array indexed 0 to 3, which the casts
        // below unpack by position.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressFrame = (ProgressFrameLayout) bindings[0];
        this.progressFrame.setTag(null);
        this.emptyText = (ExTextView) bindings[1];
        this.emptyText.setTag(null);
        this.recyclerAttendees = (RecyclerView) bindings[2];
        this.recyclerAttendees.setTag(null);
        this.recyclerStartups = (RecyclerView) bindings[3];
        this.recyclerStartups.setTag(null);
        setRootTag(root);
        // 0x40 lies inside every field mask in executeBindings, so the first pass writes every
        // view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; other pending bits do not need keeping because 0x40 already
            // selects every read and write.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than fragment and viewModel, so a generic caller can tell
        // the variable does not belong to this layout. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (variableId == BR.fragment) {
            setFragment((SearchFragment) variable);
        } else if (variableId == BR.viewModel) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SearchViewModel ViewModel) {
        // Moves the slot 0 observer to the new view model so its property changes reach
        // onChangeViewModel. Bit 0x1 then makes the next pass re-read every view-model value.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    public void setFragment(SearchFragment Fragment) {
        // Bit 0x2 reruns only the two list bindings that carry click listeners (masks 0x63 and
        // 0x43).
        updateRegistration(1, Fragment);
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public SearchFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot it was registered in. Unknown slots return false, meaning
        // there is nothing to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SearchViewModel) object, fieldId);
            case 1:
                return onChangeFragment((SearchFragment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // Field 0 means the whole object changed and shares the bit used when the view model is
        // replaced. Field 8 feeds only the attendees list (0x20), 38 the progress state (0x4), 51
        // the query of the empty text (0x10), and 52 the search mode (0x8). resultsFound has no
        // field of its own: it is re-read with the whole object (0x1).
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.attendees) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loaded) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.query) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.searchAttendee) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragment(SearchFragment Fragment, int fieldId) {
        // Only a whole-object change marks the fragment dirty; every other field id returns false
        // and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes that arrive while views
            // are being written set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<AttendeeListItemViewModel> viewModelAttendees = null;
        String queryViewModel = null;
        List<Startup> viewModelStartups = null;
        boolean viewModelLoaded = false;
        boolean viewModelResultsFound = false;
        SearchFragment fragment = mFragment;
        SearchViewModel viewModel = mViewModel;
        boolean viewModelSearchAttendee = false;
        String viewModelEmptyAttendeeText = null;
        String viewModelEmptyStartupText = null;
        String viewModelEmptyText = null;
        boolean viewModelNotLoaded = false;
        boolean viewModelNotResultsFound = false;
        boolean viewModelAttendeesVisible = false;
        boolean viewModelStartupsVisible = false;
        OnItemClickedListener<AttendeeListItemViewModel> fragmentAttendeeClickListener = null;
        OnItemClickedListener<Startup> fragmentStartupClickListener = null;

        // Every stored bit falls in 0x7f. The inner masks pick which values to fetch, and with a
        // null view model each one keeps its false or null default.
        if ((dirtyFlags & 0x7fL) != 0) {


                // resultsFound has no change bit, so it is re-read on replacement, a search-mode
                // change or a full refresh. With a null view model it stays false, which shows the
                // empty text and hides both lists.
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.resultsFound
                            viewModelResultsFound = viewModel.isResultsFound();
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(viewModelResultsFound) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        } else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read !viewModel.resultsFound
                        viewModelNotResultsFound = !viewModelResultsFound;
                }
                // With a null view model, loaded stays false and its negation is true, so the
                // progress frame shows loading.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loaded
                            viewModelLoaded = viewModel.isLoaded();
                        }


                        // read !viewModel.loaded
                        viewModelNotLoaded = !viewModelLoaded;
                }
                // The attendees list is fetched under 0x63 because the fragment bit 0x2 also
                // rebinds this RecyclerView with its click listener, and the adapter call needs
                // the list as well.
                if ((dirtyFlags & 0x63L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.attendees
                            viewModelAttendees = viewModel.getAttendees();
                        }
                }
                // Startups have no change bit of their own. They are re-read only on view-model
                // replacement or a whole-object change, a fragment change, or a full refresh.
                if ((dirtyFlags & 0x43L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.startups
                            viewModelStartups = viewModel.getStartups();
                        }
                }
                if ((dirtyFlags & 0x59L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchAttendee
                            viewModelSearchAttendee = viewModel.isSearchAttendee();
                        }
                    if((dirtyFlags & 0x59L) != 0) {
                        // Picks which empty message to build: 0x1000 for attendee mode and 0x800
                        // for startup mode. For example, searchAttendee true with the query java
                        // sets 0x1000, so only search_result_empty is formatted, with java as its
                        // argument.
                        if(viewModelSearchAttendee) {
                                dirtyFlags |= 0x1000L;
                        } else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
        }
        // Each click listener is read under the same mask as the list it goes with, so a list and
        // its listener are handed to the helper together.
        if ((dirtyFlags & 0x63L) != 0) {

                if (fragment != null) {
                    // read fragment.attendeeClickListener
                    fragmentAttendeeClickListener = fragment.attendeeClickListener;
                }
                if ((dirtyFlags & 0x43L) != 0) {
                        if (fragment != null) {
                            // read fragment.startupClickListener
                            fragmentStartupClickListener = fragment.startupClickListener;
                        }
                }
        }
        if ((dirtyFlags & 0x1800L) != 0) {

                    // read viewModel.query
                    queryViewModel = (viewModel != null) ? viewModel.getQuery() : null;
                if((dirtyFlags & 0x1000L) != 0) {
                        viewModelEmptyAttendeeText = this.emptyText.getResources().getString(R.string.search_result_empty, queryViewModel);
                }
                if((dirtyFlags & 0x800L) != 0) {
                        viewModelEmptyStartupText = this.emptyText.getResources().getString(R.string.search_result_startup_empty, queryViewModel);
                }
        }
        // For example, resultsFound true and searchAttendee false hide attendees and show
        // startups. resultsFound false hides both lists whatever the mode.
        if ((dirtyFlags & 0x49L) != 0) {
                // read viewModel.resultsFound ? viewModel.searchAttendee : false
                viewModelAttendeesVisible = (viewModelResultsFound) ? (viewModelSearchAttendee) : (false);
                // read viewModel.resultsFound ? !viewModel.searchAttendee : false
                viewModelStartupsVisible = (viewModelResultsFound) ? (!viewModelSearchAttendee) : (false);
        }
        if ((dirtyFlags & 0x59L) != 0) {
                viewModelEmptyText = (viewModelSearchAttendee) ? (viewModelEmptyAttendeeText) : (viewModelEmptyStartupText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
                this.progressFrame.setLoading(viewModelNotLoaded);
        }
        if ((dirtyFlags & 0x59L) != 0) {
                TextViewBindingAdapter.setText(this.emptyText, viewModelEmptyText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                BindingAdapters.setVisible(this.emptyText, viewModelNotResultsFound);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                BindingAdapters.setVisible(this.recyclerAttendees, viewModelAttendeesVisible);
                BindingAdapters.setVisible(this.recyclerStartups, viewModelStartupsVisible);
        }
        if ((dirtyFlags & 0x63L) != 0) {
                // Each pass hands the current list, item layout and click listener to the shared
                // helper again; null lists or listeners are passed on unchanged.
                DataBindingAdapters.setupAutobinding(this.recyclerAttendees, viewModelAttendees, R.layout.item_attendees_list, 0, (ViewHolderFactory) null, fragmentAttendeeClickListener, (GroupingFunction) null);
        }
        if ((dirtyFlags & 0x43L) != 0) {
                DataBindingAdapters.setupAutobinding(this.recyclerStartups, viewModelStartups, R.layout.item_startup_list, 0, (ViewHolderFactory) null, fragmentStartupClickListener, (GroupingFunction) null);
        }
    }

    public static FragmentSearchListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and can attach the inflated root to the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSearchListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentSearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.fragment_search_list, null, false), bindingComponent);
    }

    public static FragmentSearchListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from fragment_search_list. Any other view, including one
        // with no tag, is rejected before its children are cast.
        if (!"layout/fragment_search_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchListBinding(bindingComponent, view);
    }
}
