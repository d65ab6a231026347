/*
 * Supplies KeyModule's true value as a Dagger factory. Both get and provide delegate to
 * KeyModule.provide.
 */
package com.norletix.go_app.features.settings.labs;

import dagger.internal.Factory;


public final class LabsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LabsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LabsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs once, on the first create call, so every create call returns this
   * same instance.
   */
  private static final class InstanceHolder {
    static final LabsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LabsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
