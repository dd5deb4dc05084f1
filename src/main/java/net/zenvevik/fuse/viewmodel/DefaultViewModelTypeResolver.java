/*
 * Finds the view model class for a view model control class and caches the answer per control
 * class. A ViewModelWiring annotation on the control wins. Otherwise the type arguments of its
 * generic superclass, or of a parameterized ViewModelControl interface it declares, are scanned
 * for the first concrete ViewModel subtype. A null result is cached too.
 */
package net.zenvevik.fuse.viewmodel;

import android.support.annotation.NonNull;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class DefaultViewModelTypeResolver implements ViewModelMapping {
    private final Map<Class<? extends ViewModelControl>, Class<? extends ViewModel>> cache = new HashMap<>();

    @Override
    public Class<? extends ViewModel> getViewModelType(@NonNull Class<? extends ViewModelControl> viewModelControl) {
        // containsKey is used instead of a null check, so cached null results also skip the
        // reflection scan.
        if (cache.containsKey(viewModelControl)) {
            return cache.get(viewModelControl);
        }

        Class<? extends ViewModel> resolved;
        if (viewModelControl.isAnnotationPresent(ViewModelWiring.class)) {
            resolved = viewModelControl.getAnnotation(ViewModelWiring.class).viewModel();
        } else {
            resolved = checkParameterizedType(viewModelControl);
        }

        cache.put(viewModelControl, resolved);
        return resolved;
    }

    private Class<? extends ViewModel> checkParameterizedType(Class<? extends ViewModelControl> viewModelControl) {
        ParameterizedType controlType = null;
        Type genericType = viewModelControl.getGenericSuperclass();
        if (genericType instanceof ParameterizedType) {
            // Interfaces are examined only when the direct superclass has no type arguments, and
            // neither search goes beyond the control's own declaration.
            controlType = (ParameterizedType) viewModelControl.getGenericSuperclass();
        } else if (viewModelControl.getGenericInterfaces().length > 0) {
            for (Type type : viewModelControl.getGenericInterfaces()) {
                if (type instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) type).getRawType();
                    if (rawType instanceof Class && ViewModelControl.class.isAssignableFrom((Class) rawType)) {
                        controlType = (ParameterizedType) type;
                        break;
                    }
                }
            }
        }

        Class<?> viewModelClass = null;
        if (controlType != null) {
            for (Type typeArgument : controlType.getActualTypeArguments()) {
                // For a control declared as extends Base<String, LoginViewModel>, String fails the
                // ViewModel check and LoginViewModel is returned; ViewModel itself and type
                // variables are skipped.
                if (typeArgument instanceof Class && typeArgument != ViewModel.class) {
                    Class<?> argumentClass = (Class) typeArgument;
                    if (ViewModel.class.isAssignableFrom(argumentClass)) {
                        viewModelClass = argumentClass;
                        break;
                    }
                }
            }
        }
        return (Class<? extends ViewModel>) viewModelClass;
    }

}
