/*
 * Registers VehicleListViewModel with Hilt's view model lookup in two halves. BindsModule, in the
 * view model component, maps the class key to the instance Dagger builds. KeyModule, in the
 * activity-retained component, puts the same class key into a key set. Both use the same lazy
 * class key so the two entries match.
 */
package com.norletix.go_app.features.vehicles.list.presentation;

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

public final class VehicleListViewModel_HiltModules {
  private VehicleListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker, because what matters is that the key is present in the map.
      return true;
    }
  }
}
