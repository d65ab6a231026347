/*
 * Produces VehicleInfoSpecsDetailsBuilder objects that need no dependencies, so the factory keeps
 * no state and create hands out one shared factory.
 */
package com.norletix.go_app.features.vehicles.info.specs.detail;

import dagger.internal.Factory;

public final class VehicleInfoSpecsDetailsBuilder_Factory implements Factory<VehicleInfoSpecsDetailsBuilder> {
  @Override
  public VehicleInfoSpecsDetailsBuilder get() {
    return newInstance();
  }

  public static VehicleInfoSpecsDetailsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleInfoSpecsDetailsBuilder newInstance() {
    return new VehicleInfoSpecsDetailsBuilder();
  }

  /**
   * The holder class builds the shared factory only when create first reads it, and JVM class
   * initialization makes this thread safe.
   */
  private static final class InstanceHolder {
    static final VehicleInfoSpecsDetailsBuilder_Factory INSTANCE = new VehicleInfoSpecsDetailsBuilder_Factory();
  }
}
