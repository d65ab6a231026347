package com.norletix.go_app.view_models.vehicle.select_vehicle;

import androidx.lifecycle.ViewModel;

public final class SelectVehicleViewModel_HiltModules {
   private SelectVehicleViewModel_HiltModules() {
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      /**
       * Returns a constant true; no input or state can change it.
       */
      public static boolean provide() {
         return true;
      }
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(SelectVehicleViewModel vm);
   }
}
