/*
 * Registers VehicleInfoPurchaseViewModel with Hilt's view model lookup in two halves that share
 * one class key. One module marks the class as known, and the other supplies the injected
 * instance. The outer class only groups them and cannot be instantiated.
 */
package com.norletix.go_app.view_models.vehicle.info.purchase.detail;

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

public final class VehicleInfoPurchaseViewModel_HiltModules {
  private VehicleInfoPurchaseViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker: the class key in the activity-retained key set is what
     * counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VehicleInfoPurchaseViewModel.class)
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
     * Exposes the injected view model as a plain ViewModel in the per-view-model map, under the
     * same class key as the key set, so the two lookups agree.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VehicleInfoPurchaseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleInfoPurchaseViewModel vm);
  }
}
