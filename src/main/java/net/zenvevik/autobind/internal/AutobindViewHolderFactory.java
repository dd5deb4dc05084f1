/*
 * Default view-holder factory that ignores the layout id and wraps any binding in an
 * AutobindViewHolder.
 */
package net.zenvevik.autobind.internal;

import android.databinding.ViewDataBinding;

import net.zenvevik.autobind.AutobindViewHolder;
import net.zenvevik.autobind.ViewHolderFactory;

class AutobindViewHolderFactory implements ViewHolderFactory {

    @SuppressWarnings("unchecked")
    @Override
    public AutobindViewHolder createViewHolder(ViewDataBinding binding, int layoutId) {
        return new AutobindViewHolder(binding);
    }
}
