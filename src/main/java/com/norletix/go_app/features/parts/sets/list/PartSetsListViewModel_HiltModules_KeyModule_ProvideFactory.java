/*
 * Supplies KeyModule's constant boolean as a Dagger factory, using a single shared instance held
 * in a nested holder class.
 */
package com.norletix.go_app.features.parts.sets.list;

import dagger.internal.Factory;

public final class PartSetsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartSetsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartSetsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded on first use of create(), so the one instance is built then and
     * returned to every caller.
     */
    static final PartSetsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartSetsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
