/*
 * Registers VehicleInfoEngineFormViewModel with Hilt through two map bindings keyed by the same
 * lazy class key. BindsModule, in the ViewModelComponent, maps the key to the view model as a
 * ViewModel. KeyModule, in the ActivityRetainedComponent, adds the key to the
 * HiltViewModelMap.KeySet map with a boolean value, marking the class as one Hilt can create.
 */
package com.norletix.go_app.view_models.vehicle.info.engine.form;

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

public final class VehicleInfoEngineFormViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private VehicleInfoEngineFormViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleInfoEngineFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleInfoEngineFormViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleInfoEngineFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant true; the entry is recorded under the class key.
      return true;
    }
  }
}
