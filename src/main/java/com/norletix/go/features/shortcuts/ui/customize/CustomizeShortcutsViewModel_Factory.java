/*
 * Builds a CustomizeShortcutsViewModel from a ShortcutsManager that it takes from its stored
 * provider on each get() call. create() wraps a provider in a new factory, and get() routes
 * through newInstance(), which makes the constructor call.
 */
package com.norletix.go.features.shortcuts.ui.customize;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.shortcuts.ShortcutsManager;

public final class CustomizeShortcutsViewModel_Factory implements Factory<CustomizeShortcutsViewModel> {
  private final Provider<ShortcutsManager> shortcutsManagerProvider;

  public CustomizeShortcutsViewModel_Factory(Provider<ShortcutsManager> shortcutsManagerProvider) {
    this.shortcutsManagerProvider = shortcutsManagerProvider;
  }

  @Override
  public CustomizeShortcutsViewModel get() {
    // Every call constructs a fresh view model, because this factory caches nothing itself.
    return newInstance(shortcutsManagerProvider.get());
  }

  public static CustomizeShortcutsViewModel_Factory create(
      Provider<ShortcutsManager> shortcutsManagerProvider) {
    return new CustomizeShortcutsViewModel_Factory(shortcutsManagerProvider);
  }

  public static CustomizeShortcutsViewModel newInstance(ShortcutsManager shortcutsManager) {
    return new CustomizeShortcutsViewModel(shortcutsManager);
  }
}
