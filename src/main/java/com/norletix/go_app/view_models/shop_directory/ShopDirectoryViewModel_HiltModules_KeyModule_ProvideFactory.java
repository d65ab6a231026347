/*
 * Exposes KeyModule.provide, which always returns true, as a Dagger Factory of Boolean for the
 * key-set entry.
 */
package com.norletix.go_app.view_models.shop_directory;

import dagger.internal.Factory;

public final class ShopDirectoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Hands out one shared instance, since the factory keeps no state.
     */
    public static ShopDirectoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ShopDirectoryViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ShopDirectoryViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The nested holder delays building that instance until create first runs.
     */
    private static final class InstanceHolder {
        static final ShopDirectoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopDirectoryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
