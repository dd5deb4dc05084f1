/*
 * Connects the intro-message dialog layout to a ConversationIntroDialog and a
 * ConversationIntroViewModel. The setters and the view model's property notifications each set
 * their own bit in mDirtyFlags and request a rebind. executeBindings reads the accumulated bits
 * once and refreshes only the views whose inputs changed: the title text, the loading text, the
 * flipper's displayed page, whether the OK button or the progress bar is visible, and three click
 * listeners that forward to the dialog. inflate and bind create instances and require the dialog
 * layout's root tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.chat.ConversationIntroDialog;
import net.zenvevik.howtoweb.ui.chat.ConversationIntroViewModel;
import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExEditText;
import net.zenvevik.ui.views.ExTextView;

public class DialogIntroMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the message field is found by id, in slot 7; slots 0 to 6 come from binding tags.
        sViewsWithIds.put(R.id.et_message, 7);
    }

    // views
    public final ExTextView btnLater;
    public final ExEditText etMessage;
    /**
     * Private views are reachable only through the bindings below; btnLater and etMessage are
     * exposed.
     */
    private final ViewAnimator messageFlipper;
    private final ExTextView titleText;
    private final ExTextView sendView;
    private final ExTextView loadingText;
    private final ExButton okButton;
    private final ProgressBar progressBar;
    // variables
    private ConversationIntroDialog mFragment;
    private ConversationIntroViewModel mViewModel;
    // listeners
    private OnClickListenerImpl1 mLaterClickListener;
    private OnClickListenerImpl mSendClickListener;
    private OnClickListenerImpl2 mOkClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogIntroMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observed slots: 0 for the view model and 1 for the fragment.
        super(bindingComponent, root, 2);
        // 8 slots in all: tag-mapped views in 0 to 6 plus the id-mapped etMessage in 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLater = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.btnLater.setTag(null);
        this.etMessage = (net.zenvevik.ui.views.ExEditText) bindings[7];
        this.messageFlipper = (android.widget.ViewAnimator) bindings[0];
        this.messageFlipper.setTag(null);
        this.titleText = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.titleText.setTag(null);
        this.sendView = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.sendView.setTag(null);
        this.loadingText = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.loadingText.setTag(null);
        this.okButton = (net.zenvevik.ui.views.ExButton) bindings[5];
        this.okButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Starts with the whole-binding bit, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit layout: 0x1 view model, 0x2 fragment, 0x4 messageSent, 0x8 loadingMessage,
                // 0x10 loading, 0x20 everything. Each mask in executeBindings is made from these
                // bits.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Unknown variable ids make this return false and store nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ConversationIntroViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((ConversationIntroDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ConversationIntroViewModel ViewModel) {
        // Registers the new view model in slot 0, so its property changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Defers the work to executeBindings, merging any flags set before it runs.
        super.requestRebind();
    }
    public ConversationIntroViewModel getViewModel() {
        return mViewModel;
    }

    public void setFragment(ConversationIntroDialog Fragment) {
        // Slot 1; notifications from the fragment come back through onChangeFragment.
        updateRegistration(1, Fragment);
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public ConversationIntroDialog getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ConversationIntroViewModel) object, fieldId);
            case 1 :
                return onChangeFragment((ConversationIntroDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ConversationIntroViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets 0x1, which every view-model mask includes, so every
            // view-model expression is recomputed.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A loading change sets only 0x10, so just the OK button and progress bar visibility
            // (mask 0x31) are rebound.
            case BR.loading: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // 0x8 reaches only the loading text (mask 0x29).
            case BR.loadingMessage: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // 0x4 reaches only the flipper page (mask 0x25).
            case BR.messageSent: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Property ids not listed above return false and mark nothing.
        return false;
    }
    private boolean onChangeFragment(ConversationIntroDialog Fragment, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification from the fragment counts; it rebinds the three
            // click listeners.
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
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags atomically; bits set during this pass stay for the next
            // rebind.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentLaterClicked = null;
        int viewModelMessageSentViewAnimatorDisplayedChild = 0;
        boolean viewModelIsLoadingBooleanTrueViewModelIsLoadingBooleanFalse = false;
        boolean viewModelIsLoading = false;
        android.view.View.OnClickListener fragmentOnOkClick = null;
        java.lang.String viewModelContactName = null;
        java.lang.String viewModelLoadingMessage = null;
        java.lang.String titleTextValue = null;
        android.view.View.OnClickListener fragmentOnSendMessageClicked = null;
        boolean viewModelMessageSent = false;
        net.zenvevik.howtoweb.ui.chat.ConversationIntroDialog fragment = mFragment;
        net.zenvevik.howtoweb.ui.chat.ConversationIntroViewModel viewModel = mViewModel;

        // 0x3d joins every view-model bit with the whole-binding bit, so the view model is read
        // only when something depending on it is dirty.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Title path, mask 0x21. If the view model or its contact name is null, Java
            // concatenation places the text "null" in the title.
            if ((dirtyFlags & 0x21L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactName
                    viewModelContactName = viewModel.getContactName();
                }
                    // read ("Send ") + (viewModel.contactName)
                    titleTextValue = ("Send ") + (viewModelContactName);
                    // read ("Send ") + (viewModel.contactName) + (" an Intro Message")
                    titleTextValue = (titleTextValue) + (" an Intro Message");
            }
            // Loading text path: a null view model leaves the message null, which is passed to
            // setText as is.
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingMessage
                    viewModelLoadingMessage = viewModel.getLoadingMessage();
                }
            }
            // Flipper path. Example: messageSent true gives page 1 and false gives page 0, and a
            // null view model also gives page 0.
            if ((dirtyFlags & 0x25L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.messageSent
                            viewModelMessageSent = viewModel.isMessageSent();
                        }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelMessageSent) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.messageSent ? 1 : 0
                    viewModelMessageSentViewAnimatorDisplayedChild = ((viewModelMessageSent) ? (1) : (0));
            }
            // The OK button gets the inverse of loading. Example: loading true shows the progress
            // bar and passes false for the button, and a null view model passes true for the
            // button.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelIsLoading = viewModel.isLoading();
                        }
                    // read !(viewModel.loading)
                    viewModelIsLoadingBooleanTrueViewModelIsLoadingBooleanFalse = !(viewModelIsLoading);
            }
        }
        // All three listeners depend on the fragment alone (0x22); each reuses one cached instance
        // that is retargeted to the current fragment.
        if ((dirtyFlags & 0x22L) != 0) {
            if(fragment != null) {
                    // read fragment::onLaterClicked
                    fragmentLaterClicked = (((mLaterClickListener == null) ? (mLaterClickListener = new OnClickListenerImpl1()) : mLaterClickListener).setValue(fragment));
                    // read fragment::onOkClick
                    fragmentOnOkClick = (((mOkClickListener == null) ? (mOkClickListener = new OnClickListenerImpl2()) : mOkClickListener).setValue(fragment));
                    // read fragment::onSendMessageClicked
                    fragmentOnSendMessageClicked = (((mSendClickListener == null) ? (mSendClickListener = new OnClickListenerImpl()) : mSendClickListener).setValue(fragment));
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.btnLater.setOnClickListener(fragmentLaterClicked);
            this.sendView.setOnClickListener(fragmentOnSendMessageClicked);
            this.okButton.setOnClickListener(fragmentOnOkClick);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Page 0 or 1 of the ViewAnimator, chosen from messageSent above.
            this.messageFlipper.setDisplayedChild(viewModelMessageSentViewAnimatorDisplayedChild);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.titleText.setText(titleTextValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.loadingText.setText(viewModelLoadingMessage);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both calls use the same loading value, so the button and the progress bar get
            // opposite visibility values.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.okButton, viewModelIsLoadingBooleanTrueViewModelIsLoadingBooleanFalse);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.progressBar, viewModelIsLoading);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ConversationIntroDialog value;
        /**
         * Returns itself for a non-null dialog and null otherwise, so a missing dialog clears the
         * view's listener.
         */
        public OnClickListenerImpl1 setValue(ConversationIntroDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the dialog stored by the last setValue.
            this.value.onLaterClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ConversationIntroDialog value;
        public OnClickListenerImpl setValue(ConversationIntroDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Handles the send view's click.
            this.value.onSendMessageClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ConversationIntroDialog value;
        public OnClickListenerImpl2 setValue(ConversationIntroDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Handles the OK button's click.
            this.value.onOkClick(arg0); 
        }
    }

    public static DialogIntroMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogIntroMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil to inflate the dialog layout, optionally attaching it to root.
        return (DialogIntroMessageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.dialog_intro_message, root, attachToRoot, bindingComponent);
    }
    public static DialogIntroMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogIntroMessageBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.dialog_intro_message, null, false), bindingComponent);
    }
    public static DialogIntroMessageBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogIntroMessageBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other tag, or none, throws a
        // RuntimeException before any view is mapped.
        if (!"layout/dialog_intro_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogIntroMessageBinding(bindingComponent, view);
    }
}
