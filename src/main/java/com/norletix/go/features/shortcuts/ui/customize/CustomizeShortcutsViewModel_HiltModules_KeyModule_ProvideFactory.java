/*
 * Exposes KeyModule.provide(), which always returns true, as a Dagger Factory of Boolean for the
 * CustomizeShortcutsViewModel key set. create() returns a single shared instance from a nested
 * holder class, which is loaded on first use.
 */
package com.norletix.go.features.shortcuts.ui.customize;

import dagger.internal.Factory;

public final class CustomizeShortcutsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomizeShortcutsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomizeShortcutsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CustomizeShortcutsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomizeShortcutsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
