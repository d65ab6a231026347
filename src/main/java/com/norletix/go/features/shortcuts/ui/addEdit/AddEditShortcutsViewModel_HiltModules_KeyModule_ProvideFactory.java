/*
 * Exposes KeyModule.provide(), which always yields true, as a Dagger Factory of Boolean. create()
 * returns one shared instance kept in a nested holder class, which is initialized only when it is
 * first used.
 */
package com.norletix.go.features.shortcuts.ui.addEdit;

import dagger.internal.Factory;

public final class AddEditShortcutsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddEditShortcutsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddEditShortcutsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddEditShortcutsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEditShortcutsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
