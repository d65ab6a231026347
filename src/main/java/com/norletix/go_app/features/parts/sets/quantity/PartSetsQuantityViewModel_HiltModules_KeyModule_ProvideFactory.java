/*
 * Wraps KeyModule's constant boolean as a Dagger factory, sharing one instance through a lazily
 * loaded holder class.
 */
package com.norletix.go_app.features.parts.sets.quantity;

import dagger.internal.Factory;

public final class PartSetsQuantityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to the static provide(), which returns the same constant on every call.
    return provide();
  }

  public static PartSetsQuantityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartSetsQuantityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when the holder class is first loaded, that is, on the first create() call; every
     * later caller gets this same object.
     */
    static final PartSetsQuantityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartSetsQuantityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
