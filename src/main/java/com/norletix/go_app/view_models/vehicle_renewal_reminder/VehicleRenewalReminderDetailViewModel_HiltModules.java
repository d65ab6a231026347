/*
 * Registers VehicleRenewalReminderDetailViewModel with Hilt's view model lookup through two
 * modules. KeyModule, in the activity-retained component, adds the class to the set of known view
 * model keys. BindsModule, in the view model component, maps the same class key to the instance as
 * a ViewModel. Both must use the same class key, or the lookup cannot reach the binding.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder;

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

public final class VehicleRenewalReminderDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a holder for the two modules only.
   */
  private VehicleRenewalReminderDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleRenewalReminderDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the key as present, because the key set reads keys and not
      // values.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleRenewalReminderDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        VehicleRenewalReminderDetailViewModel vehicleRenewalReminderDetailViewModel);
  }
}
