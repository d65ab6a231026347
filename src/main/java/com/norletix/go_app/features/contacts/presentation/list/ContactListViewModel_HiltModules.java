/*
 * Registers ContactListViewModel with Hilt through two map entries keyed by its class: one binds
 * its assisted factory in the ViewModel component, and one marks the class in the
 * activity-retained key set.
 */
package com.norletix.go_app.features.contacts.presentation.list;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ContactListViewModel_HiltModules {
  private ContactListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The bound value is the Factory, not a finished view model, so the use cases and account are
     * supplied when the view model is made.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ContactListViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ContactListViewModel.Factory factory);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContactListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the value is a fixed marker.
      return true;
    }
  }
}
