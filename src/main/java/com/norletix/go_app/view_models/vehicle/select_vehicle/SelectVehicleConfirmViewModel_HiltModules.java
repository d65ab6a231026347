package com.norletix.go_app.view_models.vehicle.select_vehicle;

import androidx.lifecycle.ViewModel;

/**
 * A private constructor keeps this holder from being instantiated.
 */
public final class SelectVehicleConfirmViewModel_HiltModules {
   private SelectVehicleConfirmViewModel_HiltModules() {
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         // A constant true; nothing can make this return false.
         return true;
      }
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      /**
       * Abstract with no body; the private constructor blocks subclasses declared outside this
       * file.
       */
      public abstract ViewModel binds(SelectVehicleConfirmViewModel vm);
   }
}
