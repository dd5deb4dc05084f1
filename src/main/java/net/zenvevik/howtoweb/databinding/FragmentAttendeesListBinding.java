/*
 * Connects the attendees layout to its fragment and view model. A progress frame shows loading
 * until the view model reports loaded. A text view appears while the attendee list is empty, and
 * the recycler appears and lists attendees when it is not. Setters and property notifications only
 * set dirty bits and request a rebind. executeBindings clears those bits under the lock and
 * updates only the views its masks select. Static factories build an instance from a fresh view or
 * from an existing tagged one.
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
import net.zenvevik.howtoweb.bindsuport.BindingAdapters;
import net.zenvevik.howtoweb.ui.attendees.AttendeeListItemViewModel;
import net.zenvevik.howtoweb.ui.attendees.AttendeesListFragment;
import net.zenvevik.howtoweb.ui.attendees.AttendeesListViewModel;
import net.zenvevik.ui.views.ExTextView;
import net.zenvevik.ui.views.ProgressFrameLayout;

/**
 * Binds the attendees layout: loading frame, a text view shown only for an empty list, and the
 * recycler. Dirty bits: 1 view model, 2 fragment, 4 loaded, 8 attendees, 16 full rebind.
 */
public class FragmentAttendeesListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ProgressFrameLayout mboundView0;
    @NonNull
    private final ExTextView mboundView1;
    @NonNull
    public final RecyclerView recycler;
    /**
     * Overwritten with 16 by the constructor's invalidateAll before any pass.
     */
    private long mDirtyFlags = -1L;
    private AttendeesListFragment mFragment;
    private AttendeesListViewModel mViewModel;

    public FragmentAttendeesListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots are used: 0 for the view model and 1 for the fragment.
        super(bindingComponent, root, 2);
        // 3 is the number of tagged views, indexed 0 to 2 in the order assigned below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ProgressFrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ExTextView)bindings[1];
        this.mboundView1.setTag(null);
        this.recycler = (RecyclerView)bindings[2];
        this.recycler.setTag(null);
        // The tags only served to find the views during mapping; the root is then tagged with this
        // binding.
        this.setRootTag(root);
        // Forces a full first pass: with no view model set, the frame shows loading and the empty
        // text is visible.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 alone matches every mask in executeBindings.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any id this layout does not use, leaving the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.fragment:
                this.setFragment((AttendeesListFragment)variable);
                break;
            case BR.viewModel:
                this.setViewModel((AttendeesListViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable AttendeesListViewModel viewModel) {
        // Moves the listener to the new view model, or unregisters it on null; later notifications
        // reach onFieldChange with local id 0.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of the binding, then schedules rather than runs executeBindings.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public AttendeesListViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setFragment(@Nullable AttendeesListFragment fragment) {
        // The fragment uses slot 1 and dirty bit 2, otherwise the same steps as setViewModel.
        this.updateRegistration(1, fragment);
        this.mFragment = fragment;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public AttendeesListFragment getFragment() {
        return this.mFragment;
    }

    /**
     * Routes by registration slot; returning true makes the library schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeViewModel((AttendeesListViewModel)object, fieldId);
                break;
            case 1:
                changed = this.onChangeFragment((AttendeesListFragment)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeViewModel(AttendeesListViewModel ViewModel, int fieldId) {
        boolean changed;
        switch(fieldId) {
            // A full notification marks the whole view model dirty with bit 1, which every mask
            // includes.
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                    break;
                }
            // An attendees notification sets bit 8: it matches 0x1b and 0x19 but not 0x15, so the
            // list, visibility and adapter update while the loading frame is left alone.
            case BR.attendees:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                    changed = true;
                    break;
                }
            // loaded sets bit 4, which only the 0x15 mask includes.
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

    private boolean onChangeFragment(AttendeesListFragment Fragment, int fieldId) {
        boolean changed;
        switch(fieldId) {
            // Only a full-object notification counts for the fragment.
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
        // Snapshot and clear under the lock, so bits set during this pass survive to the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean attendeesViewModelEmpty = false;
        List<AttendeeListItemViewModel> attendeesViewModel = null;
        AttendeesListViewModel viewModel = this.mViewModel;
        OnItemClickedListener<AttendeeListItemViewModel> fragmentAttendeeClickListener = null;
        AttendeesListFragment fragment = this.mFragment;
        boolean notLoadedViewModel = false;
        int attendeesViewModelSize = 0;
        boolean attendeesViewModelNotEmpty = false;
        // Masks: 0x15 = 1|4|16 for loading, 0x1b = 1|2|8|16 for the list and listener, 0x19 =
        // 1|8|16 for the empty check.
        if((0x1fL & dirtyFlags) != 0L) {
            boolean loadedViewModel = false;
            if((0x15L & dirtyFlags) != 0L) {
                // With no view model, loaded stays false, so the frame shows loading.
                if(viewModel != null) {
                    loadedViewModel = viewModel.isLoaded();
                }

                notLoadedViewModel = !loadedViewModel;
            }

            // 0x1b contains every bit of 0x19, so whenever the size is needed the list has just
            // been read in this pass.
            if((0x1bL & dirtyFlags) != 0L && viewModel != null) {
                attendeesViewModel = viewModel.getAttendees();
            }

            if((0x19L & dirtyFlags) != 0L) {
                // A null list counts as size 0, that is, empty.
                if(attendeesViewModel != null) {
                    attendeesViewModelSize = attendeesViewModel.size();
                }

                // Exactly one of the two flags is true. Example: 3 attendees give size 3, so the
                // empty text gets false and the recycler true; a null view model gives size 0 and
                // the reverse.
                attendeesViewModelEmpty = attendeesViewModelSize == 0;
                attendeesViewModelNotEmpty = attendeesViewModelSize != 0;
            }
        }

        // A fragment change alone (flags 2) matches 0x1b but not 0x19, so the adapter is set up
        // again with the new listener while visibility stays as it was.
        if((0x1bL & dirtyFlags) != 0L && fragment != null) {
            fragmentAttendeeClickListener = fragment.attendeeClickListener;
        }

        if((0x15L & dirtyFlags) != 0L) {
            // Loading is shown whenever the view model is missing or not loaded.
            this.mboundView0.setLoading(notLoadedViewModel);
        }

        if((0x19L & dirtyFlags) != 0L) {
            // The text and the recycler are always set in the same pass from the same size, so
            // their visibility flags stay opposite.
            BindingAdapters.setVisible(this.mboundView1, attendeesViewModelEmpty);
            BindingAdapters.setVisible(this.recycler, attendeesViewModelNotEmpty);
        }

        if((0x1bL & dirtyFlags) != 0L) {
            // Passes the current list (null without a view model) and the listener to the autobind
            // adapter, with item_attendees_list as the row layout.
            DataBindingAdapters.setupAutobinding(this.recycler, attendeesViewModel, R.layout.item_attendees_list, 0, (ViewHolderFactory)null, fragmentAttendeeClickListener, (GroupingFunction)null);
        }

    }

    @NonNull
    public static FragmentAttendeesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAttendeesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The data binding library inflates the layout and creates the binding, attaching to root
        // only when asked.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_attendees_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAttendeesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAttendeesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_attendees_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAttendeesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAttendeesListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, including an untagged one, is rejected
        // with a RuntimeException.
        if(!"layout/fragment_attendees_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentAttendeesListBinding(bindingComponent, view);
        }
    }

}
