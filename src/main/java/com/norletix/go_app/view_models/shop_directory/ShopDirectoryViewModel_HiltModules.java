/*
 * Registers ShopDirectoryViewModel with Hilt's view model lookup through two Dagger modules keyed
 * by the same class. BindsModule, in the ViewModelComponent, maps that key to the view model
 * instance. KeyModule, in the ActivityRetainedComponent, adds the key to the key set.
 */
package com.norletix.go_app.view_models.shop_directory;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

public final class ShopDirectoryViewModel_HiltModules {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * The map value is the ShopDirectoryViewModel that Dagger builds, exposed under the
         * ViewModel type.
         */
        @Binds
        @IntoMap
        @LazyClassKey(ShopDirectoryViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ShopDirectoryViewModel viewModel);
    }

    private ShopDirectoryViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ShopDirectoryViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
