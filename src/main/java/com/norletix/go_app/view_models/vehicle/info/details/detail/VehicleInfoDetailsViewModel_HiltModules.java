/*
 * Registers VehicleInfoDetailsViewModel with Hilt using two modules. BindsModule maps the class
 * key to the view model in ViewModelComponent under the HiltViewModelMap qualifier. KeyModule
 * records the same key with value true in the ActivityRetainedComponent key set. Both keys come
 * from LazyClassKey, which uses the class name string.
 */
package com.norletix.go_app.view_models.vehicle.info.details.detail;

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

public final class VehicleInfoDetailsViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; only the nested modules hold bindings.
   */
  private VehicleInfoDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleInfoDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleInfoDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleInfoDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is a placeholder; consumers read the key set's keys, not its values.
      return true;
    }
  }
}
