/*
 * Generic row holder that passes each list element, and itself, to the row's data binding and
 * turns row clicks into item callbacks.
 */
package net.zenvevik.autobind;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.security.InvalidParameterException;

public class AutobindViewHolder extends BindingViewHolder<ViewDataBinding, Object> implements View.OnClickListener {

    private int position = RecyclerView.NO_POSITION;
    private Object item;
    private OnItemClickedListener clickListener;

    public AutobindViewHolder(ViewDataBinding itemView) {
        super(itemView);
    }

    @Override
    public void setClickListener(OnItemClickedListener clickListener) {
        this.clickListener = clickListener;

        // setVariable returns false when the layout declares no onClick variable, so clicks then
        // come from the root view instead.
        if (!binding.setVariable(BR.onClick, this)) {
            binding.getRoot().setOnClickListener(this);
        }
    }

    @Override
    public void bind(int position, Object item) {
        this.position = position;
        this.item = item;

        // A missing item variable is tolerated only for a null element.
        if (!binding.setVariable(BR.item, item)) {
            if (item != null) {
                throw new InvalidParameterException("BR.item variable not found in binding (" +
                        binding.getClass().getSimpleName() + ")");
            }
        }
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // Reports the last bound element and position; the group argument is always
            // NO_POSITION here.
            clickListener.onItemClicked(item, position, RecyclerView.NO_POSITION);
        }
    }

}
