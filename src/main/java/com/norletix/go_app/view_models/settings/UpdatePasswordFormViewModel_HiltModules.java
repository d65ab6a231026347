/*
 * Registers UpdatePasswordFormViewModel with Hilt's view model lookup through two Dagger modules
 * that share one class key. BindsModule, in the ViewModelComponent, maps that key to the view
 * model instance. KeyModule, in the ActivityRetainedComponent, puts the same key into the key set.
 */
package com.norletix.go_app.view_models.settings;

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

public final class UpdatePasswordFormViewModel_HiltModules {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(UpdatePasswordFormViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(UpdatePasswordFormViewModel viewModel);
    }

    private UpdatePasswordFormViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The true value only marks presence. The key set records the class key, not this value.
         */
        @Provides
        @IntoMap
        @LazyClassKey(UpdatePasswordFormViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
