/*
 * Supplies the KeyModule's boolean marker for ShortcutsViewModel; create() returns one shared
 * factory, since the factory holds no state.
 */
package com.norletix.go_app.features.home.ui.widgets.shortcuts;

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
    /**
     * Created on first access of InstanceHolder, which the JVM initializes once and thread-safely.
     */
    static final ShortcutsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShortcutsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
