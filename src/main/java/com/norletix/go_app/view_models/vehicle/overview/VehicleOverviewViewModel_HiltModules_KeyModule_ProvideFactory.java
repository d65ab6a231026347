/*
 * Exposes KeyModule.provide as a stateless Dagger Factory of Boolean, shared through one lazily
 * created instance.
 */
package com.norletix.go_app.view_models.vehicle.overview;

import dagger.internal.Factory;

public final class VehicleOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   @Override
  public Boolean get() {
     return provide();
   }

   public static VehicleOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
     return InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
     return VehicleOverviewViewModel_HiltModules.KeyModule.provide();
   }

   /**
    * INSTANCE is created on the first create call, and JVM class initialization runs that creation
    * once, even across threads.
    */
   private static final class InstanceHolder {
     static final VehicleOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
   }
}
