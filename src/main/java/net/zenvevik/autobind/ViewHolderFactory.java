/*
 * Creates the row holder for a binding and its view type.
 */
package net.zenvevik.autobind;

import android.databinding.ViewDataBinding;

public interface ViewHolderFactory {
    BindingViewHolder createViewHolder(ViewDataBinding binding, int viewType);
}
