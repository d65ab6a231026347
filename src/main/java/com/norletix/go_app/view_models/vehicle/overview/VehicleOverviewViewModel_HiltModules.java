/*
 * Makes VehicleOverviewViewModel known to Hilt through two Dagger map contributions under the same
 * class key. KeyModule, installed in the activity-retained component, puts the key into the key
 * set. BindsModule, installed in the view model component, binds that key to the injected view
 * model instance.
 */
package com.norletix.go_app.view_models.vehicle.overview;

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

public final class VehicleOverviewViewModel_HiltModules {
   /**
    * Private constructor: the outer class only groups the two modules and is never instantiated.
    */
   private VehicleOverviewViewModel_HiltModules() {
   }

   @Module
   @InstallIn(ActivityRetainedComponent.class)
   public static final class KeyModule {
      private KeyModule() {
      }

      @Provides
      @IntoMap
      @LazyClassKey(VehicleOverviewViewModel.class)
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
      @LazyClassKey(VehicleOverviewViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(VehicleOverviewViewModel vm);
   }
}
