package net.zenvevik.app.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.zenvevik.fuse.ComponentViewModel;

/**
 * Annotation that binds {@link net.zenvevik.fuse.components.Component} with a {@link net.zenvevik.fuse.viewmodel.ViewModel}.
 * <p>
 * The scope of a view model is constrained to the scope of the bound component.
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindViewModel {
    /**
     * View model type resolved when an annotated component is configured; the registry must return
     * an instance, or configuration fails.
     */
    Class<? extends ComponentViewModel> value();
}
