/*
 * Shared RecyclerView adapter base. It holds the ViewHolderFactory and click listener that
 * subclasses pass on to holders, and it inflates each new holder's layout from the view type.
 */
package net.zenvevik.autobind.internal;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collection;

import net.zenvevik.autobind.BindingViewHolder;
import net.zenvevik.autobind.OnItemClickedListener;
import net.zenvevik.autobind.ViewHolderFactory;

abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    protected ViewHolderFactory viewHolderFactory;
    protected OnItemClickedListener onItemClickedListener;

    public void setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Each subclass keeps its own item storage; SimpleRecyclerAdapter copies the collection and
     * notifies a full data change.
     */
    public abstract void setItems(Collection<?> items);

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Subclasses return layout ids as view types, so the view type is inflated directly.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        // Passing the view type lets the factory tell which layout the binding came from;
        // viewHolderFactory has to be set before the first holder is created.
        return viewHolderFactory.createViewHolder(binding, viewType);
    }
}
