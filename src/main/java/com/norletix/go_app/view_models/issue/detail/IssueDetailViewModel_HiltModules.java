/*
 * Registers IssueDetailViewModel with Hilt's view model lookup in two halves that share one class
 * key. BindsModule, in ViewModelComponent, puts the view model into the map of ViewModel bindings;
 * KeyModule, in ActivityRetainedComponent, puts the same key into the key set that marks the class
 * as Hilt-injected.
 */
package com.norletix.go_app.view_models.issue.detail;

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

public final class IssueDetailViewModel_HiltModules {
    /**
     * Holds only nested modules, so it is never instantiated.
     */
    private IssueDetailViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(IssueDetailViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(IssueDetailViewModel input);

        private BindsModule() {
        }
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(IssueDetailViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the key's presence in the set matters; the value is always true.
            return true;
        }

        private KeyModule() {
        }
    }
}
