/*
 * Supplies the Boolean true for the KeyModule entry of RepairStatusViewModel by delegating to
 * KeyModule.provide. The factory holds no state, so create always returns one shared instance held
 * in a holder class.
 */
package com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup;

import dagger.internal.Factory;

public final class RepairStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RepairStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RepairStatusViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * By JVM class initialisation rules, INSTANCE is built once, on first access, and is
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final RepairStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepairStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
