/*
 * Binds a chat screen layout to a ChatViewModel and a ChatFragment, keeping a progress container,
 * a send row, a send button and an intro text view in step with them. Setters and observed
 * property changes only record bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates just the views whose inputs
 * changed. Clicks are routed to the fragment through two reusable listener objects. Instances come
 * from the static inflate and bind methods, which require the root view to carry this layout's
 * tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.view.View;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.chat.ChatFragment;
import net.zenvevik.howtoweb.ui.chat.ChatViewModel;

public class FragmentConversationBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are used, so null is passed straight to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for the two views found by id rather than by a binding tag;
     * the constructor reads these slots 4 and 5 for recycler and etMessage.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.et_message, 5);
    }
    // views
    private final net.zenvevik.ui.views.ProgressLinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageButton mboundView2;
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    public final net.zenvevik.ui.views.ExEditText etMessage;
    public final android.support.v7.widget.RecyclerView recycler;
    // variables
    private ChatViewModel mViewModel;
    private ChatFragment mFragment;
    // listeners
    private OnClickListenerImpl mSendMessageListener;
    private OnClickListenerImpl1 mSendIntroListener;

    public FragmentConversationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observed slots, matching slot 0 for the view model and slot 1 for
        // the fragment in updateRegistration.
        super(bindingComponent, root, 2);
        // Fills six slots, indices 0 to 5: slots 0 to 3 hold the tagged views and slots 4 and 5
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etMessage = (net.zenvevik.ui.views.ExEditText) bindings[5];
        this.mboundView0 = (net.zenvevik.ui.views.ProgressLinearLayout) bindings[0];
        // Tags are cleared after mapping only on views 0 to 3; recycler and etMessage were found
        // by id, so their tags are left alone.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial field value with only the invalidate bit 0x20, which every
        // mask in executeBindings includes, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x20 alone already selects every branch in
                // executeBindings and other pending bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the invalidate bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for variable ids this layout does not declare, so a caller can tell that
        // the variable was ignored.
        boolean variableSet = true;
        switch(variableId) {
            case BR.viewModel :
                setViewModel((ChatViewModel) variable);
                break;
            case BR.fragment :
                setFragment((ChatFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ChatViewModel viewModel) {
        // Moves the property-change registration in slot 0 to the new view model, so its later
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask in executeBindings, so a new view model
            // re-reads all three of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public ChatViewModel getViewModel() {
        return mViewModel;
    }
    public void setFragment(ChatFragment fragment) {
        // Works like setViewModel but uses slot 1; bit 0x2 drives only the click-listener branch.
        updateRegistration(1, fragment);
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public ChatFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks the binding
        // dirty and leads to a rebind; false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ChatViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((ChatFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ChatViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all means any property may have changed, so this sets the same bit as assigning
            // a new view model.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // sendAllowed
            case BR.sendAllowed: {
                // Example: a sendAllowed notification sets only 0x8, so the next pass matches
                // masks 0x3d and 0x29, re-reads isSendAllowed and updates the send row, leaving
                // the other views untouched.
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // sendIntroAllowed
            case BR.sendIntroAllowed: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // syncing
            case BR.syncing: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragment(ChatFragment Fragment, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification from the fragment is handled; any specific property
            // change returns false and triggers nothing.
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
        // Snapshot and clear under the lock, so changes that arrive while views are being updated
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when viewModel or fragment is null: false for the three
        // flags and no click listeners.
        boolean viewModelIsSendAllowed = false;
        boolean viewModelIsSendIntroAllowed = false;
        android.view.View.OnClickListener fragmentOnSendMessage = null;
        boolean viewModelIsSyncing = false;
        android.view.View.OnClickListener fragmentOnSendIntro = null;
        net.zenvevik.howtoweb.ui.chat.ChatViewModel viewModel = mViewModel;
        net.zenvevik.howtoweb.ui.chat.ChatFragment fragment = mFragment;

        // 0x3d is every bit except the fragment's 0x2, so a fragment-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x3dL) != 0) {

            // 0x29 combines invalidate, view model and sendAllowed; 0x31 and 0x25 follow the same
            // pattern for sendIntroAllowed and syncing.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSendAllowed
                    viewModelIsSendAllowed = viewModel.isSendAllowed();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSendIntroAllowed
                    viewModelIsSendIntroAllowed = viewModel.isSendIntroAllowed();
                }
            }
            // Example: a syncing change sets 0x4, so of the view updates below only setLoading
            // under 0x25 runs, while 0x29, 0x22 and 0x31 all miss.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSyncing
                    viewModelIsSyncing = viewModel.isSyncing();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

                // When the fragment is null this check leaves both listeners null, and the
                // setOnClickListener calls below then clear the click handlers.
                if (fragment != null) {
                    // read fragment::onSendMessage
                    fragmentOnSendMessage = (((mSendMessageListener == null) ? (mSendMessageListener = new OnClickListenerImpl()) : mSendMessageListener).setValue(fragment));
                    // read fragment::onSendIntro
                    fragmentOnSendIntro = (((mSendIntroListener == null) ? (mSendIntroListener = new OnClickListenerImpl1()) : mSendIntroListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

                // read viewModel.isSyncing
                this.mboundView0.setLoading(viewModelIsSyncing);
        }
        // Visibility goes through BindingAdapters.setVisible; with no view model the send row
        // receives false.
        if ((dirtyFlags & 0x29L) != 0) {

                // read viewModel.isSendAllowed
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView1, viewModelIsSendAllowed);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The button and the intro view share fragment bit 0x2, so both listeners are always
            // set together.
            this.mboundView2.setOnClickListener(fragmentOnSendMessage);
            this.mboundView3.setOnClickListener(fragmentOnSendIntro);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.isSendIntroAllowed
                net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.mboundView3, viewModelIsSendIntroAllowed);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChatFragment value;
        /**
         * Returns itself only when given a fragment, so the result can go straight to
         * setOnClickListener and clears the listener for null.
         */
        public OnClickListenerImpl setValue(ChatFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to the fragment stored by the most recent setValue.
            this.value.onSendMessage(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to onSendIntro.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ChatFragment value;
        public OnClickListenerImpl1 setValue(ChatFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onSendIntro(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        0x1L: viewModel
        0x2L: fragment
        0x4L: viewModel.syncing
        0x8L: viewModel.sendAllowed
        0x10L: viewModel.sendIntroAllowed
        0x20L: null
    flag mapping end*/
    public static FragmentConversationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }public static FragmentConversationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which builds this binding from
        // the inflated root.
        return android.databinding.DataBindingUtil.<FragmentConversationBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_conversation, root, attachToRoot, bindingComponent);
    }
    public static FragmentConversationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }public static FragmentConversationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the result is not attached to any container.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_conversation, null, false), bindingComponent);
    }
    public static FragmentConversationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConversationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag is rejected before construction, since the slot
        // casts in the constructor assume this layout's structure.
        if (!"layout/fragment_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConversationBinding(bindingComponent, view);
    }
}
