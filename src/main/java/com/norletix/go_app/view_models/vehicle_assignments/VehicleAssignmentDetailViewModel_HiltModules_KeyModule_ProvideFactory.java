/*
 * Exposes KeyModule.provide() as a Factory<Boolean> so that the key-set map entry can be built,
 * and get() boxes the delegated result. create() always returns one shared instance, which the
 * holder class creates on first use.
 */
package com.norletix.go_app.view_models.vehicle_assignments;

import dagger.internal.Factory;

public final class VehicleAssignmentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleAssignmentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleAssignmentDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VehicleAssignmentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleAssignmentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
