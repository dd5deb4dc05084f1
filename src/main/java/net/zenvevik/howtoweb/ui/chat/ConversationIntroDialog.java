/*
 * A dialog for writing an intro message to a contact, or for saving the contact for later. show
 * puts the contact and the modifyLater flag into the arguments; onCreate reads the flag back and
 * takes the listener from the target fragment, so both survive recreation. Results from the view
 * model come back through the Delegate callback onContactSaved, which on success closes the dialog
 * after a delay and tells the listener. Whether the dialog can be cancelled follows the view
 * model's loading state, and touching outside only closes it once a message has been sent.
 */
package net.zenvevik.howtoweb.ui.chat;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.DialogIntroMessageBinding;
import net.zenvevik.howtoweb.models.ContactAction;
import net.zenvevik.howtoweb.ui.AppDialogFragment;
import net.zenvevik.howtoweb.ui.attendees.OnMessageSentListener;
import net.zenvevik.ping.Ping;

public class ConversationIntroDialog extends AppDialogFragment<ConversationIntroViewModel> implements ConversationIntroViewModel.Delegate {
    private DialogIntroMessageBinding binding;
    private Handler handler;
    private OnMessageSentListener messageSentListener;

    private boolean modifyLater;

    public static void show(FragmentManager fm, int contactId, String contactName, boolean modifyLater, OnMessageSentListener listener) {
        ConversationIntroDialog dialog = new ConversationIntroDialog();
        // modifyLater also goes into the arguments, and a fragment listener becomes the target
        // fragment, so that both come back when the dialog is recreated.
        dialog.setMessageSentListener(listener);
        dialog.setModifyLater(modifyLater);
        if (listener instanceof Fragment) {
            dialog.setTargetFragment((Fragment) listener, 0);
        }
        Bundle args = new Bundle();
        args.putInt("ARG_CONTACT_ID", contactId);
        args.putString("ARG_CONTACT_NAME", contactName);
        args.putBoolean("ARG_MODIFY_LATER", modifyLater);
        dialog.setArguments(args);
        dialog.show(fm, "INTRO_DIALOG");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the second argument of 0 keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        handler = new Handler();
        modifyLater = getArguments().getBoolean("ARG_MODIFY_LATER");
        // A listener can only be restored after recreation if it was a Fragment set as the target
        // in show.
        if (getTargetFragment() instanceof OnMessageSentListener) {
            messageSentListener = (OnMessageSentListener) getTargetFragment();
        }
    }

    @Override
    protected int onInflateLayout() {
        return R.layout.dialog_intro_message;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);

        // Makes this dialog the receiver of onContactSaved until onDestroyView clears it.
        viewModel.setDelegate(this);

        // The field needs at least one character, and onSendMessageClicked checks isValid before
        // sending.
        binding.etMessage.setMinLength(1);
        binding.etMessage.setRequired(true);

        // Outside touches close the dialog at first; from the first property change on, this
        // depends on isMessageSent.
        getDialog().setCanceledOnTouchOutside(true);
        // The dialog cannot be cancelled while the view model is loading.
        getDialog().setCancelable(!viewModel.isLoading());

        // In modifyLater mode the Later button gets the btn_later label, and pressing it only
        // closes the dialog.
        if (modifyLater) {
            binding.btnLater.setText(R.string.btn_later);
        }
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);
        getDialog().setCanceledOnTouchOutside(viewModel.isMessageSent());
        getDialog().setCancelable(!viewModel.isLoading());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delegate, pending delays and listener are released with the view, so callbacks do
        // not reach a destroyed view.
        viewModel.setDelegate(null);
        handler.removeCallbacksAndMessages(null);
        messageSentListener = null;
    }

    public void onLaterClicked(View view) {
        Ping.event("Meet", "Save Contact");
        // Without modifyLater, Later saves the contact through the view model, and the result
        // arrives in onContactSaved.
        if (modifyLater) {
            getDialog().dismiss();
        } else {
            viewModel.saveContact();
        }
    }

    public void onOkClick(View view) {
        dismiss();
    }

    public void onSendMessageClicked(View view) {
        if (binding.etMessage.isValid()) {
            Ping.event("Meet", "Sent Intro");
            viewModel.sendMessage(new ContactAction(binding.etMessage.getValue(), "SendIntro"));
        }
    }

    @Override
    public void onContactSaved(boolean success, String error) {
        if (success) {
            // The dialog stays open for 3000 ms before closing, also when the app has been left
            // meanwhile; the delay is cancelled if the view is destroyed first.
            handler.postDelayed(() -> dismissAllowingStateLoss(), 3000);
            if (messageSentListener != null)
                messageSentListener.messageSent();
        } else {
            // On failure the sent flag is reset, which keeps outside touches from closing the
            // dialog so the user can try again.
            viewModel.setMessageSent(false);
            Notifier.toastLong(getContext(), getString(R.string.error_internet));
            Ping.e("error sending message ", error);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Each close, whether by button, delay, back key or outside touch, is passed on to the
        // view model.
        viewModel.dismiss();
    }

    public void setMessageSentListener(OnMessageSentListener messageSentListener) {
        this.messageSentListener = messageSentListener;
    }

    public void setModifyLater(boolean modifyLater) {
        this.modifyLater = modifyLater;
    }
}
