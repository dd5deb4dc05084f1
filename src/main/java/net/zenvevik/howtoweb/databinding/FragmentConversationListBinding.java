/*
 * Binds the conversation list layout to a ConversationListViewModel and a
 * ConversationListFragment. A progress frame shows loading until the view model reports loaded. A
 * ViewSwitcher picks a child depending on whether the list has items, and the RecyclerView is
 * wired to the conversations and the fragment's click listener through the autobind adapter.
 * Setters and observed changes only set bits in mDirtyFlags. executeBindings takes those bits
 * under the lock and adds higher, pass-local bits that record which null and size branches it
 * took.
 */
package net.zenvevik.howtoweb.databinding;

import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.chat.ConversationListFragment;
import net.zenvevik.howtoweb.ui.chat.ConversationListViewModel;

public class FragmentConversationListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The empty-list view is the one id-only view; the other three come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty_list, 3);
    }
    // views
    private final android.widget.ViewSwitcher mboundView1;
    private final net.zenvevik.ui.views.ProgressFrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recycler;
    public final android.view.View layoutEmptyList;
    // variables
    private ConversationListViewModel mViewModel;
    private ConversationListFragment mFragment;

    public FragmentConversationListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots are used: 0 for the view model and 1 for the fragment.
        super(bindingComponent, root, 2);
        // There are 4 slots: 0 is the root, 1 the switcher, 2 the recycler and 3 the empty list.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.ViewSwitcher) bindings[1];
        // Each of the four mapped views has its tag cleared once mapping is done.
        this.mboundView1.setTag(null);
        this.mboundView0 = (net.zenvevik.ui.views.ProgressFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recycler.setTag(null);
        this.layoutEmptyList = (android.view.View) bindings[3];
        this.layoutEmptyList.setTag(null);
        setRootTag(root);
        // Sets only the invalidate bit 0x10, which every mask in executeBindings includes, so the
        // first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every branch, so it replaces any pending bits instead of
                // being OR-ed in.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids leave everything unchanged and return false.
        boolean variableSet = true;
        switch(variableId) {
            case BR.viewModel :
                setViewModel((ConversationListViewModel) variable);
                break;
            case BR.fragment :
                setFragment((ConversationListFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ConversationListViewModel viewModel) {
        // Re-points the slot 0 property registration at the new view model so its notifications
        // reach onFieldChange as localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 is in masks 0x15, 0x19 and 0x1b, so a new view model refreshes the loading
            // frame, the switcher and the list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public ConversationListViewModel getViewModel() {
        return mViewModel;
    }
    public void setFragment(ConversationListFragment fragment) {
        updateRegistration(1, fragment);
        this.mFragment = fragment;
        synchronized(this) {
            // 0x2 appears only in mask 0x1b, so a new fragment re-runs the list setup with that
            // fragment's click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public ConversationListFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty and leads to a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ConversationListViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((ConversationListFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ConversationListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // conversations
            case BR.conversations: {
                // Example: a conversations notification sets 0x8, so the next pass matches 0x19
                // and 0x1b, re-reads the list, recomputes the switcher child and rebinds the
                // recycler, while the loading block under 0x15 is skipped.
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // loaded
            case BR.loaded: {
                synchronized(this) {
                        // loaded only reaches mask 0x15, so this change updates the progress frame
                        // alone.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragment(ConversationListFragment Fragment, int fieldId) {
        // Only BR._all is handled, so a new conversationClickListener is picked up only through a
        // _all notification or setFragment.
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
            // Snapshot and reset under the lock; bits 0x20 and above are added only to this local
            // copy, never to mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when viewModel or fragment is null.
        java.util.List<net.zenvevik.howtoweb.ui.chat.ConversationViewModel> viewModelConversations = null;
        boolean viewModelIsLoaded = false;
        boolean viewModelIsNotLoaded = false;
        int viewModelConversationsSize = 0;
        boolean viewModelConversationsSizeInt0 = false;
        boolean viewModelConversationsJavaLangObjectNull = false;
        int viewModelConversationsDisplayedChild = 0;
        net.zenvevik.autobind.OnItemClickedListener<net.zenvevik.howtoweb.ui.chat.ConversationViewModel> fragmentConversationClickListener = null;
        net.zenvevik.howtoweb.ui.chat.ConversationListViewModel viewModel = mViewModel;
        net.zenvevik.howtoweb.ui.chat.ConversationListFragment fragment = mFragment;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 combines invalidate, view model and loaded.
            if ((dirtyFlags & 0x15L) != 0) {

                    // With no view model isLoaded stays false, so its negation is true and the
                    // frame keeps showing loading.
                    if (viewModel != null) {
                        // read viewModel.isLoaded
                        viewModelIsLoaded = viewModel.isLoaded();
                    }

                    // read !(viewModel.isLoaded)
                    viewModelIsNotLoaded = !(viewModelIsLoaded);
            }
            // 0x1b includes the fragment bit because the list setup below needs both the list and
            // the listener, so a fragment-only change still re-reads the list.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.conversations
                    viewModelConversations = viewModel.getConversations();
                }

                // 0x19 leaves out the fragment bit, since the switcher child depends only on the
                // list.
                if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.conversations != null
                    viewModelConversationsJavaLangObjectNull = (viewModelConversations) != (null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelConversationsJavaLangObjectNull) {
                                // 0x40 records a non-null list so that the size is read only in
                                // that case.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x1bL) != 0) {

                if (fragment != null) {
                    // read fragment.conversationClickListener
                    fragmentConversationClickListener = fragment.conversationClickListener;
                }
        }

        // Only reached for a non-null list, so size() is never called on null; otherwise the size
        // stays 0 and the flag stays false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModelConversations != null) {
                    // read viewModel.conversations.size()
                    viewModelConversationsSize = viewModelConversations.size();
                }

                // read viewModel.conversations.size() > 0
                viewModelConversationsSizeInt0 = (viewModelConversationsSize) > (0);
        }

        if ((dirtyFlags & 0x19L) != 0) {

                // read (viewModel.conversations != null) ? (viewModel.conversations.size()) > (0) : false
                boolean viewModelHasConversations = (viewModelConversationsJavaLangObjectNull) ? viewModelConversationsSizeInt0 : false;
                // Worked cases: a list of 3 gives size 3, true, bit 0x100 and child 0; an empty
                // list gives size 0, and a null list skips the size read, so both give false, bit
                // 0x80 and child 1.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHasConversations) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read (viewModel.conversations != null) ? (viewModel.conversations.size()) > (0) : false ? 0x0 : 0x1
                viewModelConversationsDisplayedChild = (viewModelHasConversations) ? 0x0 : 0x1;
        }
        // batch finished

        if ((dirtyFlags & 0x15L) != 0) {

            // Loading is the inverse of loaded: the frame shows loading until the view model
            // reports loaded.
            this.mboundView0.setLoading(viewModelIsNotLoaded);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Index 0 when the list has items, 1 when it is null or empty.
            this.mboundView1.setDisplayedChild(viewModelConversationsDisplayedChild);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Passes the list, the item_conversation layout and the fragment's listener, with null
            // for the view holder factory and the grouping function; a null list or listener is
            // passed through as is.
            net.zenvevik.autobind.DataBindingAdapters.setupAutobinding(this.recycler, viewModelConversations, R.layout.item_conversation, 0, (net.zenvevik.autobind.ViewHolderFactory)null, fragmentConversationClickListener, (net.zenvevik.autobind.GroupingFunction)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        0x1L: viewModel
        0x2L: fragment
        0x4L: viewModel.loaded
        0x8L: viewModel.conversations
        0x10L: null
        0x20L: viewModel.conversations == null
        0x40L: viewModel.conversations != null
        0x80L: no conversations to show
        0x100L: conversations to show
    flag mapping end*/
    public static FragmentConversationListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }public static FragmentConversationListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the parent through DataBindingUtil, which constructs the binding from the
        // inflated root.
        return android.databinding.DataBindingUtil.<FragmentConversationListBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_conversation_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentConversationListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }public static FragmentConversationListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root is not attached anywhere.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_conversation_list, null, false), bindingComponent);
    }
    public static FragmentConversationListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConversationListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted, because the constructor's slot casts
        // rely on this layout's structure.
        if (!"layout/fragment_conversation_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConversationListBinding(bindingComponent, view);
    }
}
