package net.zenvevik.howtoweb.ui.chat;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.List;

import net.zenvevik.app.ComponentDelegate;
import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentConversationListBinding;
import net.zenvevik.howtoweb.ui.AppFragment;

/**
 * One page of the message center. A tap opens the chat with that contact; whether any row is
 * unread is reported to the enclosing Delegate with this page's list type.
 */
public class ConversationListFragment extends AppFragment<ConversationListViewModel> {

    private FragmentConversationListBinding binding;

    /**
     * Read by the layout's binding, so it must be set before the view is bound.
     */
    public OnItemClickedListener<ConversationViewModel> conversationClickListener = (item, position, group) ->
            getNavigationService().navigateTo(NavSpec.create("PATH_CHAT")
                    .putInt("ARG_CONTACT_ID", item.getContact().getId()));

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);

        // The list may have loaded before the view existed.
        updateUnreadStatus();
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);
        if (propertyId == BR._all || propertyId == BR.conversations) {
            updateUnreadStatus();
        }
    }

    private void updateUnreadStatus() {
        Delegate delegate = findDelegate(Delegate.class);
        List<ConversationViewModel> conversations = viewModel.getConversations();
        if (delegate == null || conversations == null) {
            return;
        }
        boolean unread = false;
        for (ConversationViewModel conversation : conversations) {
            if (conversation.isConversationUnread()) {
                unread = true;
                break;
            }
        }
        delegate.onUnreadStatusUpdated(unread, getArguments().getInt("ARG_LIST_TYPE"));
    }

    public interface Delegate extends ComponentDelegate {
        void onUnreadStatusUpdated(boolean areUnreadMessages, int listType);
    }
}
