/*
 * Base class for a Conductor controller whose view comes from a data-binding layout. inflateView
 * inflates the layout chosen by the subclass, binds it through onBindView, and then listens on the
 * view model if it is Observable. Each change the view model reports is forwarded to the
 * onViewModelPropertyChanged hook, and onDestroyView stops the listening. The controller is also
 * an Observable itself: its own registry serves callers that watch it, and it is separate from the
 * view model's listeners.
 */
package net.zenvevik.fuse.conductor;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.databinding.NotifyPropertyChange;

/**
 * Base implementation of a Controller with DataBinding support.
 *
 * @param <T> type argument of the ViewDataBinding class in the callback
 *            used for creating the ViewDataBinding instance in {@link #onBindView(View)}.
 */
public abstract class BindingController<T extends ViewDataBinding, VM extends ComponentViewModel>
        extends ViewModelController<VM> implements NotifyPropertyChange {

    /**
     * Assigned in inflateView from onBindView's result, so it is null until the first view is
     * created and is replaced each time the view is rebuilt.
     */
    protected T binding;

    /**
     * Holds callbacks registered on this controller, for example by its own binding expressions;
     * notifyPropertyChanged fans out through it.
     */
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * A single instance is kept in a field so that the exact same reference added in inflateView
     * can be removed in onDestroyView.
     */
    private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Notifications from any object other than the current viewModel are dropped,
                    // for instance if the field now points at a different view model than the one
                    // registered.
                    if (sender == viewModel) {
                        onViewModelPropertyChanged(propertyId);
                    }
                }
            };

    public BindingController() {
        // Passes null arguments to the Bundle constructor.
        this(null);
    }

    public BindingController(Bundle args) {
        super(args);
    }

    /**
     * Callback for selecting the XML layout resource.
     *
     * @return layout resource id.
     */
    protected abstract int onSelectLayout();

    @NonNull
    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because the caller adds the returned view itself; container still
        // supplies the layout parameters for the root.
        View view = inflater.inflate(onSelectLayout(), container, false /* attachToRoot */);
        // The binding is stored before the view-model callback is added, so any change reported
        // afterward already finds a non-null binding.
        binding = onBindView(view);
        // View models that are not Observable never reach onViewModelPropertyChanged; the binding
        // is still created for them.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    protected T onBindView(View rootView) {
        // The result is cast unchecked to T, so the layout's generated binding class must match
        // the subclass's T or a later use of binding fails with a ClassCastException.
        T binding = DataBindingUtil.bind(rootView);
        // The layout receives the controller under id host and the view model under id viewModel,
        // the two shared ids from this package's BR.
        binding.setVariable(BR.host, this);
        binding.setVariable(BR.viewModel, viewModel);
        return binding;
    }

    @Override
    protected void onDestroyView(View view) {
        // Mirrors the registration in inflateView; without it the view model would keep calling
        // back into this controller after its view is gone.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        super.onDestroyView(view);
    }

    /**
     * Empty by default; subclasses override it to react to view-model property ids.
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
        // Each registered callback is invoked with this controller as the sender.
        propertyChangeRegistry.notifyChange(this, propertyId);
    }
}
