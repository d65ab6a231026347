/*
 * Exposes KeyModule.provide, which always yields true, as a Dagger Factory of Boolean. The factory
 * has no state, so create hands back one shared instance held in InstanceHolder, which the JVM
 * initializes lazily on first access to that nested class.
 */
package com.norletix.go_app.features.shortcuts;

import dagger.internal.Factory;

public final class ShortcutsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShortcutsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShortcutsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ShortcutsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShortcutsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
