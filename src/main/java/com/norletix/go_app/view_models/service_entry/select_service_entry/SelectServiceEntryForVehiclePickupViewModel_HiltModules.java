/*
 * Registers SelectServiceEntryForVehiclePickupViewModel with Hilt in two halves that share one
 * class key. BindsModule, installed in ViewModelComponent, adds the view model under that key to
 * the @HiltViewModelMap map. KeyModule, installed in ActivityRetainedComponent, adds the same key
 * with the value true to the key set.
 */
package com.norletix.go_app.view_models.service_entry.select_service_entry;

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

public final class SelectServiceEntryForVehiclePickupViewModel_HiltModules {
  private SelectServiceEntryForVehiclePickupViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectServiceEntryForVehiclePickupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectServiceEntryForVehiclePickupViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectServiceEntryForVehiclePickupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
