/*
 * Registers ApprovedVehiclesScreenViewModel with Hilt's view-model lookup through two map entries,
 * both keyed lazily by that class. BindsModule, in ViewModelComponent, maps the key to the
 * injected view model as a ViewModel. KeyModule, in ActivityRetainedComponent, adds the same key
 * to the view-model key set. The outer class only groups the modules and cannot be instantiated.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen;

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

public final class ApprovedVehiclesScreenViewModel_HiltModules {
  private ApprovedVehiclesScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApprovedVehiclesScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ApprovedVehiclesScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApprovedVehiclesScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set counts; the value is constant.
      return true;
    }
  }
}
