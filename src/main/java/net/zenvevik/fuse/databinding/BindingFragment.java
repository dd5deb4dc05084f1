/*
 * Base class for a fragment whose view is built from a data-binding layout. onCreateView inflates
 * the subclass's layout, binds it through onBindView, and then subscribes to the view model when
 * it is Observable. Each change the view model reports reaches the onViewModelPropertyChanged hook
 * until onDestroyView removes the subscription. The fragment is also an Observable in its own
 * right, with a registry kept apart from the view model's listeners.
 */
package net.zenvevik.fuse.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.ViewModelFragment;

/**
 * Base implementation of a Fragment with DataBinding support.
 *
 * @param <T>  type argument of the ViewDataBinding class in the callback
 *             used for creating the ViewDataBinding instance in {@link #onBindView(View)}.
 * @param <VM> component {@link ComponentViewModel} type
 */
public abstract class BindingFragment<T extends ViewDataBinding, VM extends ComponentViewModel>
        extends ViewModelFragment<VM> implements NotifyPropertyChange {

    /**
     * Set on every onCreateView, so it is null before the first view exists and then points at the
     * binding of the most recent view.
     */
    protected T binding;

    /**
     * Tracks callbacks registered on the fragment itself; notifyPropertyChanged delivers through
     * it.
     */
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Kept as one field so the same reference can be both added and removed from the view model.
     */
    private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Filters out any sender other than the view model currently held, such as one
                    // that was replaced after the callback was added.
                    if (sender == viewModel) {
                        onViewModelPropertyChanged(propertyId);
                    }
                }
            };

    /**
     * Callback for selecting the XML layout resource.
     *
     * @return layout resource id.
     */
    protected abstract int onSelectLayout();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing container with attachToRoot false gives the root its layout parameters while the
        // fragment manager attaches the view; a null container inflates the view without them.
        View view = inflater.inflate(onSelectLayout(), container, false /* attachToRoot */);
        // The binding is in place before the subscription begins, so a change reported right after
        // registration sees it.
        binding = onBindView(view);
        // Non-Observable view models get bindings but never trigger onViewModelPropertyChanged.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    protected T onBindView(View rootView) {
        // An unchecked cast to T: a layout whose generated binding class differs from T fails at
        // the first typed use of binding.
        T binding = DataBindingUtil.bind(rootView);
        // The fragment goes in under id host and the view model under id viewModel from this
        // package's BR.
        binding.setVariable(BR.host, this);
        binding.setVariable(BR.viewModel, viewModel);
        return binding;
    }

    @Override
    public void onDestroyView() {
        // The callback is removed before super.onDestroyView so the view model stops calling into
        // the fragment once its view is torn down.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        super.onDestroyView();
    }

    /**
     * No-op unless overridden; it receives the BR id of the property that changed.
     */
    protected void onViewModelPropertyChanged(int propertyId) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyPropertyChanged(int propertyId) {
        // Invokes each registered callback with this fragment as the sender.
        propertyChangeRegistry.notifyChange(this, propertyId);
    }
}
