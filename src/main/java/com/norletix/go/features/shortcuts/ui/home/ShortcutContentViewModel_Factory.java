/*
 * Builds a ShortcutContentViewModel for Dagger from a ShortcutsManager and a SessionService, which
 * it fetches from the two stored providers on each get() call. create() wraps the providers, and
 * newInstance() makes the constructor call that get() delegates to.
 */
package com.norletix.go.features.shortcuts.ui.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.shortcuts.ShortcutsManager;

import com.norletix.go.common.session.services.SessionService;

public final class ShortcutContentViewModel_Factory implements Factory<ShortcutContentViewModel> {
  private final Provider<ShortcutsManager> managerProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public ShortcutContentViewModel_Factory(Provider<ShortcutsManager> managerProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.managerProvider = managerProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public ShortcutContentViewModel get() {
    // The manager provider is queried before the session service provider, and the results are
    // passed in that same order. A new view model comes back on every call.
    return newInstance(managerProvider.get(), sessionServiceProvider.get());
  }

  public static ShortcutContentViewModel_Factory create(Provider<ShortcutsManager> managerProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new ShortcutContentViewModel_Factory(managerProvider, sessionServiceProvider);
  }

  public static ShortcutContentViewModel newInstance(ShortcutsManager manager,
      SessionService sessionService) {
    return new ShortcutContentViewModel(manager, sessionService);
  }
}
