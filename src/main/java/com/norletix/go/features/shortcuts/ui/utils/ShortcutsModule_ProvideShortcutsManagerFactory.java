/*
 * Supplies the ShortcutsManager returned by provideShortcutsManager() on the ShortcutsModule
 * singleton, and it asks again on each get() call. create() returns one shared factory instance
 * from a nested holder class that is loaded on first use.
 */
package com.norletix.go.features.shortcuts.ui.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.shortcuts.ShortcutsManager;

public final class ShortcutsModule_ProvideShortcutsManagerFactory implements Factory<ShortcutsManager> {
  @Override
  public ShortcutsManager get() {
    return provideShortcutsManager();
  }

  public static ShortcutsModule_ProvideShortcutsManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShortcutsManager provideShortcutsManager() {
    // checkNotNullFromProvides throws at this point if the module returns null, so a null manager
    // never reaches the view-model factories that depend on it.
    return Preconditions.checkNotNullFromProvides(ShortcutsModule.INSTANCE.provideShortcutsManager());
  }

  private static final class InstanceHolder {
    static final ShortcutsModule_ProvideShortcutsManagerFactory INSTANCE = new ShortcutsModule_ProvideShortcutsManagerFactory();
  }
}
