/*
 * Produces VehicleInfoWheelsDetailsBuilder objects without dependencies, so the factory has no
 * state and create returns one shared instance.
 */
package com.norletix.go_app.features.vehicles.info.wheels.detail;

import dagger.internal.Factory;

public final class VehicleInfoWheelsDetailsBuilder_Factory implements Factory<VehicleInfoWheelsDetailsBuilder> {
  @Override
  public VehicleInfoWheelsDetailsBuilder get() {
    return newInstance();
  }

  public static VehicleInfoWheelsDetailsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleInfoWheelsDetailsBuilder newInstance() {
    return new VehicleInfoWheelsDetailsBuilder();
  }

  /**
   * Lazy holder: the shared factory is built when create first reads it, under JVM
   * class-initialization guarantees.
   */
  private static final class InstanceHolder {
    static final VehicleInfoWheelsDetailsBuilder_Factory INSTANCE = new VehicleInfoWheelsDetailsBuilder_Factory();
  }
}
