/*
 * Builds ShortcutsViewModel instances for Dagger. get resolves a SessionService from the stored
 * provider on every call and passes it to newInstance, which invokes the constructor, so no
 * instance is cached here. create wraps a provider in a new factory, and newInstance lets a caller
 * with a resolved SessionService skip the provider entirely.
 */
package com.norletix.go_app.features.shortcuts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

public final class ShortcutsViewModel_Factory implements Factory<ShortcutsViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  public ShortcutsViewModel_Factory(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public ShortcutsViewModel get() {
    return newInstance(sessionServiceProvider.get());
  }

  public static ShortcutsViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider) {
    return new ShortcutsViewModel_Factory(sessionServiceProvider);
  }

  public static ShortcutsViewModel newInstance(SessionService sessionService) {
    return new ShortcutsViewModel(sessionService);
  }
}
