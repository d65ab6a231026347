package com.norletix.go_app.view_models.vehicle.list;

import androidx.lifecycle.ViewModel;

/**
 * Holds two nested holders and is never instantiated, because its constructor is private.
 */
public final class VehicleListViewModel_HiltModules {
   private VehicleListViewModel_HiltModules() {
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      /**
       * Returns a constant true; no input or state can make it false.
       */
      public static boolean provide() {
         return true;
      }
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(VehicleListViewModel vm);
   }
}
