/*
 * Registers RepairStatusViewModel with Hilt through two modules. BindsModule puts the instance
 * into the ViewModel map of ViewModelComponent under its class key. KeyModule adds the same key to
 * a key set in ActivityRetainedComponent. The outer class only groups the two modules, and its
 * private constructor prevents instances.
 */
package com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup;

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

public final class RepairStatusViewModel_HiltModules {
  private RepairStatusViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the constructed view model as a plain ViewModel under its lazy class key. The
     * HiltViewModelMap qualifier keeps this map separate from any other ViewModel maps.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RepairStatusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RepairStatusViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the key as present; the key set records which classes the map can
     * supply.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RepairStatusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
