/*
 * Registers VehiclesNavViewModel with Hilt's view-model lookup through two modules grouped under
 * an outer class that cannot be instantiated.
 */
package com.norletix.go_app.features.vehiclesv2.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;

public final class VehiclesNavViewModel_HiltModules {
  private VehiclesNavViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, this module binds the concrete view model into the ViewModel
   * map under its class key, so Hilt can create it from that key.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehiclesNavViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehiclesNavViewModel vm);
  }

  /**
   * Installed in the activity-retained component, this module adds the class to the key set, where
   * the true value only marks that the key is present.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehiclesNavViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
