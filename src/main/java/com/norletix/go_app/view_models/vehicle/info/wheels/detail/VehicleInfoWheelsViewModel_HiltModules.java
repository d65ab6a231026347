/*
 * Registers VehicleInfoWheelsViewModel with Hilt through two nested modules. BindsModule, in the
 * ViewModelComponent, maps the class key to the view model instance. KeyModule, in the
 * activity-retained component, maps the same key to true in the key set Hilt checks before
 * creation.
 */
package com.norletix.go_app.view_models.vehicle.info.wheels.detail;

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

public final class VehicleInfoWheelsViewModel_HiltModules {

  private VehicleInfoWheelsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleInfoWheelsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleInfoWheelsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so every entry this module adds to the key set carries true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VehicleInfoWheelsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
