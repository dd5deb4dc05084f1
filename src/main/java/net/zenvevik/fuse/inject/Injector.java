/*
 * Resolves a requested type by reflection, calling instance again for every constructor or
 * provider parameter and every Inject field, so dependencies are built depth-first. Provider
 * methods and their modules are indexed once by return type in the constructor, and singletons are
 * cached as they are first built. Both public entry points are synchronized on the injector; Java
 * monitors are reentrant, so this recursion on one thread never waits on itself.
 */
package net.zenvevik.fuse.inject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reflection injector. A type is built by the first module method annotated {@link Provides}
 * returning exactly that type, else through its {@link Inject} constructor (or its no-arg
 * constructor); its {@link Inject} fields are then set. {@link Singleton} classes and
 * {@link Singleton} provider methods are created once per injector.
 */
public class Injector {
    private final Map<Class<?>, Object> providerModules = new HashMap<>();
    private final Map<Class<?>, Method> providerMethods = new HashMap<>();
    /**
     * Filled only for types whose provider method or class carries Singleton; any other type is
     * built again on each request.
     */
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    public static Injector with(Object... modules) {
        return new Injector(Arrays.asList(modules));
    }

    public static Injector with(List<?> modules) {
        return new Injector(modules);
    }

    private Injector(List<?> modules) {
        for (Object module : modules) {
            // getMethods lists public methods, inherited ones included, so only public Provides
            // methods are found.
            for (Method method : module.getClass().getMethods()) {
                // Earlier modules win when two provide the same type.
                if (method.isAnnotationPresent(Provides.class) && !providerMethods.containsKey(method.getReturnType())) {
                    // Keys are exact declared return types, so a provider returning Context is
                    // never used for a request for Application.
                    providerMethods.put(method.getReturnType(), method);
                    providerModules.put(method.getReturnType(), module);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T instance(Class<T> type) {
        // containsKey is used rather than a null check, so a singleton provider that returned null
        // also stays cached.
        if (singletons.containsKey(type)) {
            return (T) singletons.get(type);
        }

        final Method method = providerMethods.get(type);
        final T instance;
        final boolean singleton;
        if (method != null) {
            // Provider results are returned as built; this injector does not set their Inject
            // fields.
            instance = (T) invoke(method, providerModules.get(type));
            singleton = method.isAnnotationPresent(Singleton.class);
        } else {
            instance = construct(type);
            // Fields are injected only after construction, so a constructor cannot yet read its
            // own Inject fields.
            injectFields(instance);
            singleton = type.isAnnotationPresent(Singleton.class);
        }

        if (singleton) {
            singletons.put(type, instance);
        }
        return instance;
    }

    /**
     * Sets every {@link Inject} field of the target, private ones and those of superclasses
     * included; superclass fields first.
     */
    public synchronized void injectFields(Object target) {
        final List<Class<?>> hierarchy = new ArrayList<>();
        // Walking up from the runtime class and inserting at index 0 orders the list from the
        // topmost superclass below Object down to the class itself.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            hierarchy.add(0, type);
        }

        for (Class<?> type : hierarchy) {
            for (Field field : type.getDeclaredFields()) {
                // Static Inject fields are skipped. Each instance field gets whatever instance
                // resolves for its declared type, either a cached singleton or a new object.
                if (field.isAnnotationPresent(Inject.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        field.set(target, instance(field.getType()));
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("Cannot inject " + field, e);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T construct(Class<T> type) {
        Constructor<?> constructor = null;
        // The first constructor found with Inject wins, and getDeclaredConstructors returns them
        // in no particular order, so a class should mark at most one.
        for (Constructor<?> candidate : type.getDeclaredConstructors()) {
            if (candidate.isAnnotationPresent(Inject.class)) {
                constructor = candidate;
                break;
            }
        }

        try {
            if (constructor == null) {
                constructor = type.getDeclaredConstructor();
            }
            constructor.setAccessible(true);
            return (T) constructor.newInstance(arguments(constructor.getParameterTypes()));
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped, so the exception thrown by the constructor itself is
            // attached rather than the reflection wrapper.
            throw new RuntimeException("Cannot create " + type.getName(), e.getCause());
        }
    }

    private Object invoke(Method method, Object module) {
        try {
            return method.invoke(module, arguments(method.getParameterTypes()));
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot call " + method, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Cannot call " + method, e.getCause());
        }
    }

    private Object[] arguments(Class<?>[] parameterTypes) {
        final Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            arguments[i] = instance(parameterTypes[i]);
        }
        return arguments;
    }
}
