/*
 * Dagger factory for KeyModule's boolean: get() and provide() both delegate to
 * KeyModule.provide(), which returns true. create() hands back one shared instance held in a
 * nested holder class, which the JVM initializes on first access.
 */
package com.norletix.go.features.shortcuts.ui.viewAll;

import dagger.internal.Factory;

public final class ViewAllShortcutsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewAllShortcutsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewAllShortcutsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ViewAllShortcutsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewAllShortcutsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
