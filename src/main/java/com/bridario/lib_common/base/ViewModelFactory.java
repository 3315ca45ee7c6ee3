/*
 * View-model factory that builds objects by reflection, recursing into constructor parameters.
 * create() passes the requested class to build, which returns the application when it fits the
 * type, and otherwise picks a public constructor, builds each parameter type the same way, and
 * invokes it. Nothing is cached, so each view model gets newly built parameter objects.
 */
package com.bridario.lib_common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

/**
 * Builds a view model through its @Inject (else its widest public) constructor, making each
 * parameter, such as the repository, the same way. Parameters of type Application or Context get
 * the application.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Application mApplication;

    public ViewModelFactory(Application application) {
        mApplication = application;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return modelClass.cast(build(modelClass));
    }

    private Object build(Class<?> type) {
        // isInstance also matches Context and the application's other supertypes, so a parameter
        // of any such type receives the application.
        if (type.isInstance(mApplication)) {
            return mApplication;
        }
        Constructor<?> chosen = null;
        // A constructor with @Inject is taken at once; otherwise the one with the most parameters
        // wins, the earlier in getConstructors order on a tie. For example, constructors () and
        // (Repository) give (Repository).
        for (Constructor<?> constructor : type.getConstructors()) {
            if (constructor.isAnnotationPresent(Inject.class)) {
                chosen = constructor;
                break;
            }
            if (chosen == null || constructor.getParameterTypes().length > chosen.getParameterTypes().length) {
                chosen = constructor;
            }
        }
        if (chosen == null) {
            throw new IllegalArgumentException("No public constructor in " + type.getName());
        }
        Class<?>[] types = chosen.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Each parameter type must be a type the application fits or have a public constructor
            // of its own, otherwise build throws IllegalArgumentException.
            args[i] = build(types[i]);
        }
        try {
            return chosen.newInstance(args);
        } catch (Exception e) {
            // Any failure while invoking the constructor, including an exception it throws, is
            // rethrown with the type name attached.
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }
}
