/*
 * Exposes KeyModule.provide() as a Factory<Boolean> for the key-set map entry, and get() boxes the
 * delegated result. create() always returns one shared instance, which the holder class creates on
 * first use.
 */
package com.norletix.go_app.view_models.vehicle_assignments;

import dagger.internal.Factory;

public final class VehicleAssignmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleAssignmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleAssignmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VehicleAssignmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleAssignmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
