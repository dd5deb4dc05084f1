package net.zenvevik.fuse.viewmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the view model class of a control explicitly, taking precedence over its generic type
 * arguments.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ViewModelWiring {
    Class<? extends ViewModel> viewModel();
}
