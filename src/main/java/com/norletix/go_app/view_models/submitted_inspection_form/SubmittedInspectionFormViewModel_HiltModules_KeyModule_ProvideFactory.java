/*
 * Supplies the Boolean true for the KeyModule entry of SubmittedInspectionFormViewModel by
 * delegating to KeyModule.provide. Since the factory has no fields, create always returns the one
 * instance kept in the holder class.
 */
package com.norletix.go_app.view_models.submitted_inspection_form;

import dagger.internal.Factory;

public final class SubmittedInspectionFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmittedInspectionFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmittedInspectionFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * By JVM class initialisation rules, the holder creates INSTANCE once, on first access, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final SubmittedInspectionFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmittedInspectionFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
