/*
 * Lists SelectVehicleViewModel among Hilt view models and binds it under its class key. KeyModule
 * lives in the activity-retained component and contributes the key to the key set. BindsModule
 * lives in the view model component and contributes the view model, as a ViewModel, to the map
 * under that key.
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

public final class SelectVehicleViewModel_HiltModules {
   private SelectVehicleViewModel_HiltModules() {
   }

   @Module
   @InstallIn(ActivityRetainedComponent.class)
   public static final class KeyModule {
      private KeyModule() {
      }

      @Provides
      @IntoMap
      @LazyClassKey(SelectVehicleViewModel.class)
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
      @LazyClassKey(SelectVehicleViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(SelectVehicleViewModel vm);
   }
}
