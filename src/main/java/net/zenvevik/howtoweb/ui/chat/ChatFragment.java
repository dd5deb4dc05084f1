/*
 * Runs the conversation screen: binds itself and ChatViewModel to the layout, attaches a
 * ChatAdapter to the recycler, and reacts to each view model change by updating the title and the
 * list. When new messages arrive, the list follows them only if the user was already near the
 * bottom. Scrolls are posted so that they run after layout, and queued handler work is dropped in
 * onDestroy.
 */
package net.zenvevik.howtoweb.ui.chat;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Strings;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentConversationBinding;
import net.zenvevik.howtoweb.ui.AppFragment;

public class ChatFragment extends AppFragment<ChatViewModel> {
    private Handler handler;
    private ChatAdapter adapter;
    private FragmentConversationBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_conversation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }


    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        adapter = new ChatAdapter(this, binding.recycler, null);

        // Posted to the handler, so the first scroll runs after onBindView returns and the adapter
        // is in place.
        handler.post(this::scrollToBottom);

        if (viewModel.isLoaded()) {
            setTitle(viewModel.getContact().getProfile().getDisplayName());
        }
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);
        if (viewModel.isLoaded()) {
            setTitle(viewModel.getContact().getProfile().getDisplayName());
        }
        if (!Lists.isNullOrEmpty(viewModel.getMessages())) {
            // Measured before refresh, because refresh changes the item count that the check
            // compares against.
            boolean scrollToBottom = isScrolledToBottom();
            adapter.refresh();
            if (!Lists.isNullOrEmpty(viewModel.getMessages()) && scrollToBottom) {
                scrollToBottom();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void scrollToBottom() {
        // Posted to the recycler so the scroll happens after the refreshed rows are laid out; the
        // last position is the newest message.
        binding.recycler.post(() -> binding.recycler.smoothScrollToPosition(adapter.getItemCount() - 1));
    }

    private boolean isScrolledToBottom() {
        int lastVisible = ((LinearLayoutManager) binding.recycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // With 10 items, a last fully visible position of 8 gives a gap of 2 (true), while 6 gives
        // 4 (false).
        return Math.abs(lastVisible - adapter.getItemCount()) < 3;
    }

    /**
     * Send Message
     */
    public void onSendMessage(View view) {
        // Empty input is ignored; the field is cleared only after the text has been handed to the
        // view model.
        if (!Strings.isNullOrEmpty(binding.etMessage.getValue())) {
            viewModel.sendMessage(binding.etMessage.getValue());
            binding.etMessage.setText("");
            scrollToBottom();
        }
    }

    /**
     * Opens the intro dialog with modifyLater set and no listener, so its Later button only closes
     * it.
     */
    public void onSendIntro(View v) {
        ConversationIntroDialog.show(getFragmentManager(), viewModel.getContact().getId(), viewModel.getContact().getProfile().getDisplayName(), true, null);
    }
}
