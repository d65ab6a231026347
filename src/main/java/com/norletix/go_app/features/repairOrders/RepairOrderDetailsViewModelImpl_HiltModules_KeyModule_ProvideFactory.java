/*
 * Exposes KeyModule's constant boolean as a Dagger factory, sharing one instance that a holder
 * class creates lazily.
 */
package com.norletix.go_app.features.repairOrders;

import dagger.internal.Factory;

public final class RepairOrderDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to provide(), so each call returns the same constant without creating anything.
    return provide();
  }

  public static RepairOrderDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RepairOrderDetailsViewModelImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when the holder class is first loaded on the first create() call. Every later caller
     * then gets this same object.
     */
    static final RepairOrderDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepairOrderDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
