/*
 * Supplies the KeyModule's true marker for VehicleInfoLoanFormViewModel through a single shared
 * factory instance.
 */
package com.norletix.go_app.view_models.vehicle.info.loan.form;

import dagger.internal.Factory;

public final class VehicleInfoLoanFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean.
    return provide();
  }

  public static VehicleInfoLoanFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInfoLoanFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first call to create, so INSTANCE is built once and
   * then reused.
   */
  private static final class InstanceHolder {
    static final VehicleInfoLoanFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInfoLoanFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
