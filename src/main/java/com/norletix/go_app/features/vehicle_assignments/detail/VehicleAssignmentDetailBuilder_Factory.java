/*
 * Creates VehicleAssignmentDetailBuilder objects, which need no dependencies. create() hands out a
 * single shared factory from a lazily initialised holder, and every get() builds a new builder
 * through newInstance.
 */
package com.norletix.go_app.features.vehicle_assignments.detail;

import dagger.internal.Factory;

public final class VehicleAssignmentDetailBuilder_Factory implements Factory<VehicleAssignmentDetailBuilder> {
  @Override
  public VehicleAssignmentDetailBuilder get() {
    return newInstance();
  }

  public static VehicleAssignmentDetailBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleAssignmentDetailBuilder newInstance() {
    return new VehicleAssignmentDetailBuilder();
  }

  private static final class InstanceHolder {
    static final VehicleAssignmentDetailBuilder_Factory INSTANCE = new VehicleAssignmentDetailBuilder_Factory();
  }
}
