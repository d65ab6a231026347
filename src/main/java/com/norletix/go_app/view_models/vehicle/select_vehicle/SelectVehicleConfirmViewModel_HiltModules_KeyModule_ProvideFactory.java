/*
 * Wraps KeyModule.provide in a stateless Dagger Factory of Boolean, which create hands out as one
 * shared instance.
 */
package com.norletix.go_app.view_models.vehicle.select_vehicle;

import dagger.internal.Factory;

public final class SelectVehicleConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   @Override
  public Boolean get() {
     // Autoboxes the primitive result of provide; the static provide stays available for callers
     // that want the unboxed value.
     return provide();
   }

   public static SelectVehicleConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
     return InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
     return SelectVehicleConfirmViewModel_HiltModules.KeyModule.provide();
   }

   private static final class InstanceHolder {
     static final SelectVehicleConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectVehicleConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
   }
}
