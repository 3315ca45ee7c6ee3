/*
 * ViewModelProvider calls create with the requested class, and this factory builds only
 * ShopChildViewModel, passing every instance the repository given to the constructor.
 */
package com.zendaren.rights.shop.child;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory that builds ShopChildViewModel with the repository it is given.
 */
public class ShopChildVMRepository implements ViewModelProvider.Factory {
    private final ShopChildRepository repository;

    public ShopChildVMRepository(ShopChildRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts any supertype of ShopChildViewModel, such as ViewModel
        // itself; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ShopChildViewModel.class)) {
            return (T) new ShopChildViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
