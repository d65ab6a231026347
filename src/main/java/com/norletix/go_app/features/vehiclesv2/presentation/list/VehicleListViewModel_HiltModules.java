/*
 * Registers VehicleListViewModel with Hilt's view-model lookup through a binding module and a key
 * module grouped under an outer class that cannot be instantiated.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list;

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

public final class VehicleListViewModel_HiltModules {
  private VehicleListViewModel_HiltModules() {
  }

  /**
   * Puts the view model into the ViewModel map of ViewModelComponent under its class key, which
   * lets Hilt build it on request.
   */
  @dagger.Module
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

  /**
   * Lists the class in the activity-retained key set, where the returned true only marks that the
   * key is present.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
