/*
 * A base for dialogs that join the Fuse component tree the way a fragment screen does. onCreate
 * settles a restoration id, finds the nearest ComponentParent among the parent fragments or the
 * activity, and passes the dialog to setupComponent. If a view model was set by then, it gets its
 * arguments by AppFragment's rule. The view is inflated with a binding that holds this dialog and
 * the view model. While the view exists, view model property changes reach
 * onViewModelPropertyChanged. LifecycleListeners are told of the final destroy, together with
 * whether the activity is only being recreated for a configuration change.
 */
package net.zenvevik.howtoweb.ui;

import android.app.Activity;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.ComponentParent;
import net.zenvevik.fuse.databinding.NotifyPropertyChange;
import net.zenvevik.fuse.viewmodel.ViewModelControl;
import net.zenvevik.ping.Ping;

/**
 * Dialog counterpart of AppFragment. A DialogFragment cannot extend FragmentComponent, so the
 * component plumbing of FragmentComponent is repeated here to get the view model from Fuse.
 */
public abstract class AppDialogFragment<VM extends ComponentViewModel> extends DialogFragment
        implements ComponentParent, ViewModelControl<VM>, NotifyPropertyChange {
    /**
     * Bundle key under which the restoration id is saved and read back across recreation.
     */
    private static final String KEY_RESTORATION_ID = "fuse.RESTORATION_ID";
    private final Set<LifecycleListener> lifecycleListeners = new HashSet<>();
    private final PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    /**
     * Identifies this dialog to its ComponentParent across recreation. onCreate takes it from
     * saved state when present and otherwise makes a new random UUID.
     */
    private String restorationId;
    private ComponentParent componentParent;

    protected VM viewModel;

    /**
     * Only events whose sender is the current viewModel are forwarded. A callback still attached
     * to an earlier view model therefore triggers nothing.
     */
    private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == viewModel) {
                onViewModelPropertyChanged(propertyId);
            }
        }
    };

    protected abstract int onInflateLayout();

    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
    }

    protected void onViewModelPropertyChanged(int propertyId) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The id is settled before setupComponent, so getRestorationId already returns it during
        // setup. A missing or empty saved id gets a fresh UUID.
        if (savedInstanceState != null) {
            restorationId = savedInstanceState.getString(KEY_RESTORATION_ID);
        }
        if (TextUtils.isEmpty(restorationId)) {
            restorationId = UUID.randomUUID().toString();
        }

        componentParent = findParent();
        // Neither an enclosing fragment nor the activity implements ComponentParent. The dialog
        // fails at once rather than run without a parent.
        if (componentParent == null) {
            throw new IllegalStateException("Parent must implement ComponentParent");
        }
        componentParent.setupComponent(this);
        super.onCreate(savedInstanceState);

        if (viewModel != null) {
            viewModel.setArguments(AppFragment.viewModelArguments(getArguments()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return AppFragment.inflateBound(inflater, onInflateLayout(), container, this, viewModel);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is added here and removed in onDestroyView, so onViewModelPropertyChanged
        // runs only while a view exists.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        onBindView(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Ping.screen(ScreenNameMapper.getScreenName(this));
    }

    @Override
    public void onDestroyView() {
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(KEY_RESTORATION_ID, restorationId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners may remove themselves while being notified, so iterate over a copy
        for (LifecycleListener lifecycleListener : new ArrayList<>(lifecycleListeners)) {
            // The second argument is true only when the activity is being recreated for a
            // configuration change. isAdded is checked first so that getActivity is not used after
            // detach.
            lifecycleListener.onComponentDestroyed(this, isAdded() && getActivity().isChangingConfigurations());
        }
    }

    /**
     * Walks up the parent fragments to the nearest ComponentParent and falls back to the activity.
     * Returns null when none of them implements it.
     */
    private ComponentParent findParent() {
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof ComponentParent) {
                return (ComponentParent) parent;
            }
            parent = parent.getParentFragment();
        }

        final Activity activity = getActivity();
        return activity instanceof ComponentParent ? (ComponentParent) activity : null;
    }

    @Override
    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @NonNull
    @Override
    public String getRestorationId() {
        return restorationId;
    }

    @Nullable
    @Override
    public Component getParentComponent() {
        return componentParent;
    }

    @Override
    public void setupComponent(@NonNull Component component) {
        // Child components are handed on to this dialog's own parent, so the dialog keeps no
        // component registry of its own.
        componentParent.setupComponent(component);
    }

    @Override
    public void addLifecycleListener(LifecycleListener lifecycleListener) {
        lifecycleListeners.add(lifecycleListener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener lifecycleListener) {
        lifecycleListeners.remove(lifecycleListener);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    @Override
    public void notifyPropertyChanged(int propertyId) {
        // Lets bindings observe the dialog itself; notifyChange reports this dialog as the sender.
        propertyChangeRegistry.notifyChange(this, propertyId);
    }
}
