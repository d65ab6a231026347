/*
 * Registers SelectVehicleConfirmViewModel with Hilt using the same class key in two modules. The
 * activity-retained KeyModule adds the key to Hilt's view model key set. The view-model-scoped
 * BindsModule maps that key to the view model, typed as ViewModel, in the Hilt view model map.
 */
package com.norletix.go_app.view_models.vehicle.select_vehicle;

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

public final class SelectVehicleConfirmViewModel_HiltModules {
   private SelectVehicleConfirmViewModel_HiltModules() {
   }

   @Module
   @InstallIn(ActivityRetainedComponent.class)
   public static final class KeyModule {
      private KeyModule() {
      }

      @Provides
      @IntoMap
      @LazyClassKey(SelectVehicleConfirmViewModel.class)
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

      @Binds
      @IntoMap
      @LazyClassKey(SelectVehicleConfirmViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(SelectVehicleConfirmViewModel vm);
   }
}
