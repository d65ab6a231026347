/*
 * Dagger factory for the custom URL view model's key-set entry. create hands out one shared
 * instance from a nested holder class. get delegates to the module's provide method, which returns
 * true.
 */
package com.norletix.go_app.features.login.customurl;

import dagger.internal.Factory;


public final class CustomUrlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static CustomUrlViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return CustomUrlViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return CustomUrlViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive result so it fits Factory<Boolean>.
        return provide();
    }

    // Lazily created single instance.
    private static final class InstanceHolder {
        static final CustomUrlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomUrlViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
