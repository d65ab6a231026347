/*
 * Produces VehicleInfoWheelsFormBuilder objects, which take no dependencies, so create returns one
 * shared, stateless factory.
 */
package com.norletix.go_app.features.vehicles.info.wheels.form;

import dagger.internal.Factory;

public final class VehicleInfoWheelsFormBuilder_Factory implements Factory<VehicleInfoWheelsFormBuilder> {
  @Override
  public VehicleInfoWheelsFormBuilder get() {
    return newInstance();
  }

  public static VehicleInfoWheelsFormBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleInfoWheelsFormBuilder newInstance() {
    return new VehicleInfoWheelsFormBuilder();
  }

  /**
   * The shared factory is built lazily when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final VehicleInfoWheelsFormBuilder_Factory INSTANCE = new VehicleInfoWheelsFormBuilder_Factory();
  }
}
