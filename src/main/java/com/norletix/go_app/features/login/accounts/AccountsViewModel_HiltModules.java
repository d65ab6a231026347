/*
 * Makes AccountsViewModel visible to Hilt through two map entries keyed lazily by its class.
 * BindsModule binds the constructed instance into the view model component's map. KeyModule
 * contributes a marker to the activity-retained component's key set. None of these classes can be
 * instantiated from outside, because all three constructors are private.
 */
package com.norletix.go_app.features.login.accounts;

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

public final class AccountsViewModel_HiltModules {
    private AccountsViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(AccountsViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(AccountsViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(AccountsViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Constant marker value; only the presence of the class key in the key set carries
            // meaning here.
            return true;
        }
    }
}
