/*
 * Connects VehicleInfoSpecsViewModel to Hilt's view model lookup using one class key in two
 * places. The activity-retained module lists the class as known, and the view model module binds
 * the injected object. Both modules and the holder class have private constructors.
 */
package com.norletix.go_app.view_models.vehicle.info.specs.detail;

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

public final class VehicleInfoSpecsViewModel_HiltModules {
  private VehicleInfoSpecsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * true is only a placeholder value, because membership of the class key in the key set is what
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VehicleInfoSpecsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Publishes the specs view model as a ViewModel in the per-view-model map, under the same key
     * the key set uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VehicleInfoSpecsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleInfoSpecsViewModel vm);
  }
}
