package net.zenvevik.fuse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.viewmodel.ViewModel;

/**
 * A {@link ViewModel} that holds the application context and receives create, attach,
 * detach and destroy callbacks for the {@link Component} it is bound to.
 */
public class ComponentViewModel implements ViewModel {
    /**
     * Null until performCreate stores the application context.
     */
    private Context context;

    /**
     * Throws IllegalStateException if performCreate has not run yet.
     */
    public Context getApplicationContext() {
        if (context == null) {
            throw new IllegalStateException("ComponentViewModel not initialized, is it attached to a component?");
        } else {
            return context;
        }
    }

    /**
     * Final so the context is always stored before onCreate runs. ViewModelProvider calls this
     * with the Application whenever it builds a configuration for the model.
     */
    public final void performCreate(@NonNull Context applicationContext) {
        this.context = applicationContext;
        onCreate(applicationContext);
    }

    public final void performDestroy() {
        onDestroy();
    }

    /**
     * Called when {@link ComponentViewModel#performCreate(Context)} is called
     *
     * @param applicationContext application context
     */
    public void onCreate(@NonNull Context applicationContext) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Passes new arguments on to {@link #onNewArguments(Bundle)}
     *
     * @param arguments Arguments Bundle
     */
    public void setArguments(@Nullable Bundle arguments) {
        onNewArguments(arguments);
    }

    /**
     * Called with new arguments when {@link #setArguments(Bundle)} is called
     *
     * @param arguments Arguments Bundle
     */
    public void onNewArguments(@Nullable Bundle arguments) {
    }

    public void onAttach(@NonNull Component component) {
    }

    public void onDetach(@NonNull Component component) {
    }

    public void onDestroy() {
    }
}
