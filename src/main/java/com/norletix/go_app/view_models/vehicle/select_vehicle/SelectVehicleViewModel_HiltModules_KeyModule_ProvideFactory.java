/*
 * Supplies the KeyModule key-set entry as a Dagger Factory of Boolean, with one shared instance
 * since it holds no state.
 */
package com.norletix.go_app.view_models.vehicle.select_vehicle;

import dagger.internal.Factory;

public final class SelectVehicleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   @Override
  public Boolean get() {
     return provide();
   }

   public static SelectVehicleViewModel_HiltModules_KeyModule_ProvideFactory create() {
     // Returns the holder's single instance; its first use triggers the holder's class
     // initialization, which the JVM runs once.
     return InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
     return SelectVehicleViewModel_HiltModules.KeyModule.provide();
   }

   private static final class InstanceHolder {
     static final SelectVehicleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectVehicleViewModel_HiltModules_KeyModule_ProvideFactory();
   }
}
