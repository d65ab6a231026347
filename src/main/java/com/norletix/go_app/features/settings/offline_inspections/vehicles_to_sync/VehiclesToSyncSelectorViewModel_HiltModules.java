/*
 * Registers VehiclesToSyncSelectorViewModel with Hilt's view model lookup, split across two
 * modules. BindsModule, installed in the ViewModelComponent, adds the view model to the
 * HiltViewModelMap under a lazy class key. KeyModule, installed in the ActivityRetainedComponent,
 * adds the same class key to the key set with the value true. That marks the class as available to
 * Hilt's view model factory before any view model component exists.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync;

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

public final class VehiclesToSyncSelectorViewModel_HiltModules {
  /**
   * The private constructor makes the outer class a pure namespace that is never instantiated.
   */
  private VehiclesToSyncSelectorViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehiclesToSyncSelectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehiclesToSyncSelectorViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehiclesToSyncSelectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map key carries the meaning here; the constant value only records that the key is
      // present.
      return true;
    }
  }
}
