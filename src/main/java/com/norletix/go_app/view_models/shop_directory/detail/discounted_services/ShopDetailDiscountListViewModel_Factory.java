/*
 * Builds ShopDetailDiscountListViewModel for Dagger from a single SavedStateHandle provider. Each
 * get call reads the provider at that moment and passes the handle to newInstance, which calls the
 * constructor, so every get returns a new view model.
 */
package com.norletix.go_app.view_models.shop_directory.detail.discounted_services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

public final class ShopDetailDiscountListViewModel_Factory implements Factory<ShopDetailDiscountListViewModel> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public ShopDetailDiscountListViewModel_Factory(
            Provider<SavedStateHandle> savedStateHandleProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public ShopDetailDiscountListViewModel get() {
        return newInstance(savedStateHandleProvider.get());
    }

    public static ShopDetailDiscountListViewModel_Factory create(
            Provider<SavedStateHandle> savedStateHandleProvider) {
        return new ShopDetailDiscountListViewModel_Factory(savedStateHandleProvider);
    }

    /**
     * Builds the view model directly from a handle the caller already holds, without going through
     * the provider.
     */
    public static ShopDetailDiscountListViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new ShopDetailDiscountListViewModel(savedStateHandle);
    }
}
