/*
 * Base holder for list rows backed by a ViewDataBinding whose root view becomes the row view.
 * Subclasses fill the binding in bind and may publish their own observable properties.
 */
package net.zenvevik.autobind;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public abstract class BindingViewHolder<VB extends ViewDataBinding, T> extends RecyclerView.ViewHolder implements Observable {

    /**
     * Holds the callbacks registered by bindings that observe this holder. notifyPropertyChange
     * reports changes to them with this holder as the sender.
     */
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    protected final VB binding;

    public BindingViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(int position, T item);

    public void setClickListener(OnItemClickedListener clickListener) {
        // No-op by default.
    }

    @Override
    public void addOnPropertyChangedCallback(final OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(final OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    protected void notifyPropertyChange(int brId) {
        propertyChangeRegistry.notifyChange(this, brId);
    }

}
