/*
 * Registers VehicleInfoLoanFormViewModel with Hilt's view model lookup through two modules that
 * share one lazy class key. BindsModule, in the ViewModelComponent, adds the view model to the map
 * of ViewModel bindings. KeyModule, in the ActivityRetainedComponent, adds an entry under the same
 * key to the key set that marks the class as provided by Hilt.
 */
package com.norletix.go_app.view_models.vehicle.info.loan.form;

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

public final class VehicleInfoLoanFormViewModel_HiltModules {
  private VehicleInfoLoanFormViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleInfoLoanFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleInfoLoanFormViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleInfoLoanFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is a fixed marker.
      return true;
    }
  }
}
