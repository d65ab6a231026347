package com.norletix.go_app.view_models.vehicle.overview;

import androidx.lifecycle.ViewModel;

public final class VehicleOverviewViewModel_HiltModules {
   private VehicleOverviewViewModel_HiltModules() {
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(VehicleOverviewViewModel vm);
   }
}
