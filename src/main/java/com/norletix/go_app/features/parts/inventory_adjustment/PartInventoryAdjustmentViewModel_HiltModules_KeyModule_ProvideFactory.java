/*
 * Serves KeyModule's constant true as a Boolean factory. The static create always returns one
 * shared instance, and get delegates to the static provide, which calls KeyModule.provide.
 */
package com.norletix.go_app.features.parts.inventory_adjustment;

import dagger.internal.Factory;

public final class PartInventoryAdjustmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartInventoryAdjustmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartInventoryAdjustmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, so the JVM's class initialisation creates it
     * once and makes it thread-safe without explicit locking.
     */
    static final PartInventoryAdjustmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartInventoryAdjustmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
