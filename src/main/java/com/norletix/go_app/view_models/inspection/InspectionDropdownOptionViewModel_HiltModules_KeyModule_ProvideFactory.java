/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, shared through one lazily created
 * instance.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;

public final class InspectionDropdownOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true from provide() into a Boolean on each call.
    return provide();
  }

  public static InspectionDropdownOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspectionDropdownOptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this class, and JVM class
   * initialization makes sure it is created once.
   */
  private static final class InstanceHolder {
    static final InspectionDropdownOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspectionDropdownOptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
