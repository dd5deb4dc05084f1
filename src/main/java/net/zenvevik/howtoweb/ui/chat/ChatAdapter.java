/*
 * Shows one chat as a RecyclerView list in which row 0 binds the whole ChatViewModel to the
 * attendee header and each later row binds one MessageViewModel. refresh caches the row count from
 * the view model and redraws the list. getItemViewType returns a layout resource id, which
 * onCreateViewHolder inflates as it is, and binding a message row marks that message read.
 */
package net.zenvevik.howtoweb.ui.chat;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.autobind.AutobindViewHolder;
import net.zenvevik.autobind.BindingViewHolder;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.howtoweb.R;

public class ChatAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private final ChatViewModel viewModel;
    private final OnItemClickedListener clickedListener;
    /**
     * Changes to the view model's message list show up only after refresh runs, because the count
     * is cached here.
     */
    private int itemCount = 0;

    public ChatAdapter(ChatFragment fragment, RecyclerView recyclerView, OnItemClickedListener listener) {
        viewModel = fragment.getViewModel();
        clickedListener = listener;
        recyclerView.setAdapter(this);
        refresh();
    }

    public void refresh() {
        // Starts at 1 for the header row, so 5 messages give 6 rows and a null list gives 1.
        itemCount = 1;
        if (viewModel.getMessages() != null) {
            itemCount += viewModel.getMessages().size();
        }
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout resource id chosen in getItemViewType, so it is inflated
        // directly.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new AutobindViewHolder(DataBindingUtil.bind(convertView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Object object = getItem(position);
        // The read mark is set whenever a message row is bound, which happens as it comes into
        // view.
        if (object instanceof MessageViewModel) {
            ((MessageViewModel) object).markAsRead();
        }
        holder.bind(position, object);
        holder.setClickListener(clickedListener);
    }

    private Object getItem(int position) {
        // Shifts by one for the header, so position 3 maps to message index 2.
        return position == 0 ? viewModel : viewModel.getMessages().get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? R.layout.item_conversation_attendee : ((MessageViewModel) getItem(position)).isMyMessage() ? R.layout.item_my_message : R.layout.item_message;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
