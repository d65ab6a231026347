/*
 * Exposes KeyModule.provide() as a Factory<Boolean>; create() returns one shared instance held by
 * InstanceHolder.
 */
package com.norletix.go_app.features.warranties.view.list;

import dagger.internal.Factory;

public final class WarrantyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true from provide() into a Boolean.
    return provide();
  }

  public static WarrantyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WarrantyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WarrantyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WarrantyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
