/*
 * Builds ViewAllShortcutsViewModel objects for Dagger. create() and the constructor only store the
 * ShortcutsManager provider, so nothing is fetched until get() runs. Each get() asks the provider
 * for a ShortcutsManager and hands it to newInstance, which calls the constructor, so every call
 * yields a new view model.
 */
package com.norletix.go.features.shortcuts.ui.viewAll;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.shortcuts.ShortcutsManager;

public final class ViewAllShortcutsViewModel_Factory implements Factory<ViewAllShortcutsViewModel> {
  private final Provider<ShortcutsManager> shortcutsManagerProvider;

  public ViewAllShortcutsViewModel_Factory(Provider<ShortcutsManager> shortcutsManagerProvider) {
    this.shortcutsManagerProvider = shortcutsManagerProvider;
  }

  @Override
  public ViewAllShortcutsViewModel get() {
    return newInstance(shortcutsManagerProvider.get());
  }

  public static ViewAllShortcutsViewModel_Factory create(
      Provider<ShortcutsManager> shortcutsManagerProvider) {
    return new ViewAllShortcutsViewModel_Factory(shortcutsManagerProvider);
  }

  public static ViewAllShortcutsViewModel newInstance(ShortcutsManager shortcutsManager) {
    return new ViewAllShortcutsViewModel(shortcutsManager);
  }
}
