/*
 * Supplies the key-set marker for TireFormScreenViewModel as a Factory, delegating to
 * KeyModule.provide so the value is defined in one place.
 */
package com.norletix.go_app.features.tires.presentation.form;

import dagger.internal.Factory;

public final class TireFormScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive result into a Boolean, as the Factory interface requires.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same shared instance.
   */
  public static TireFormScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TireFormScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder only on first access, so INSTANCE is created lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    static final TireFormScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TireFormScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
