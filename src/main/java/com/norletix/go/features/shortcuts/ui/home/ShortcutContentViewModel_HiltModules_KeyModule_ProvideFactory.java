/*
 * Exposes KeyModule.provide(), which always returns true, as a Dagger Factory of Boolean for the
 * ShortcutContentViewModel key set. create() hands out one shared instance from a nested holder
 * class that is initialized when first touched.
 */
package com.norletix.go.features.shortcuts.ui.home;

import dagger.internal.Factory;

public final class ShortcutContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShortcutContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShortcutContentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ShortcutContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShortcutContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
