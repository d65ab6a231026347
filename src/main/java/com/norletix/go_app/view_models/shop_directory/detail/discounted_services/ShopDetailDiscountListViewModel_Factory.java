package com.norletix.go_app.view_models.shop_directory.detail.discounted_services;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

/**
 * Builds ShopDetailDiscountListViewModel from a SavedStateHandle alone; every get() constructs a
 * new view model.
 */
public final class ShopDetailDiscountListViewModel_Factory implements b_2<ShopDetailDiscountListViewModel> {
    private final f<SavedStateHandle> savedStateHandleProvider;

    public ShopDetailDiscountListViewModel_Factory(
            f<SavedStateHandle> savedStateHandleProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public ShopDetailDiscountListViewModel get() {
        return newInstance(savedStateHandleProvider.get());
    }

    public static ShopDetailDiscountListViewModel_Factory create(
            f<SavedStateHandle> savedStateHandleProvider) {
        return new ShopDetailDiscountListViewModel_Factory(savedStateHandleProvider);
    }

    /**
     * Static path for callers already holding a SavedStateHandle, needing no factory instance.
     */
    public static ShopDetailDiscountListViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new ShopDetailDiscountListViewModel(savedStateHandle);
    }
}
