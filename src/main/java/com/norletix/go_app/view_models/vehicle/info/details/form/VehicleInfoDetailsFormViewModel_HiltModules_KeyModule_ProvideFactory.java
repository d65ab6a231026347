/*
 * Supplies the boxed true value for the VehicleInfoDetailsFormViewModel key set entry by
 * forwarding to KeyModule.provide(). The factory has no state, so create() returns one shared
 * instance instead of allocating a new one.
 */
package com.norletix.go_app.view_models.vehicle.info.details.form;

import dagger.internal.Factory;

public final class VehicleInfoDetailsFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleInfoDetailsFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInfoDetailsFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once by JVM class initialization, when create() first reads InstanceHolder.INSTANCE.
     */
    static final VehicleInfoDetailsFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInfoDetailsFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
