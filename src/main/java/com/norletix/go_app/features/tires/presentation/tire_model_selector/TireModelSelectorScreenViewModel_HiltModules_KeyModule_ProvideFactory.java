/*
 * Supplies the key-set marker for TireModelSelectorScreenViewModel as a Factory, forwarding to
 * KeyModule.provide so the marker value lives in one place.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector;

import dagger.internal.Factory;

public final class TireModelSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Converts the primitive result to a Boolean, as the Factory interface requires.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands back the single shared instance rather than creating a new one.
   */
  public static TireModelSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TireModelSelectorScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder only when it is first accessed, so INSTANCE is built lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    static final TireModelSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TireModelSelectorScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
