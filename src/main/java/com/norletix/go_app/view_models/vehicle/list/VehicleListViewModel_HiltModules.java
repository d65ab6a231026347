/*
 * Registers the vehicle list view model with Hilt through two Dagger modules that share one class
 * key. KeyModule, in the activity-retained component, adds that key to the set of known view model
 * keys. BindsModule, in the view model component, maps the same key to the view model instance.
 */
package com.norletix.go_app.view_models.vehicle.list;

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

public final class VehicleListViewModel_HiltModules {
   private VehicleListViewModel_HiltModules() {
   }

   @Module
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

   @Module
   @InstallIn(ViewModelComponent.class)
   public abstract static class BindsModule {
      private BindsModule() {
      }

      /**
       * Dagger must be able to build VehicleListViewModel itself for this binding to resolve.
       */
      @Binds
      @IntoMap
      @LazyClassKey(VehicleListViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(VehicleListViewModel vm);
   }
}
