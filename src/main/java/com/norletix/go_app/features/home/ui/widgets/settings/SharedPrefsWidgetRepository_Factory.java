/*
 * Creates a SharedPrefsWidgetRepository from a SessionService, pulling the service from its
 * provider whenever get() runs and passing it to the constructor.
 */
package com.norletix.go_app.features.home.ui.widgets.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.session.services.SessionService;

public final class SharedPrefsWidgetRepository_Factory implements Factory<SharedPrefsWidgetRepository> {
  private final Provider<SessionService> sessionServiceProvider;

  public SharedPrefsWidgetRepository_Factory(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public SharedPrefsWidgetRepository get() {
    return newInstance(sessionServiceProvider.get());
  }

  public static SharedPrefsWidgetRepository_Factory create(
      Provider<SessionService> sessionServiceProvider) {
    return new SharedPrefsWidgetRepository_Factory(sessionServiceProvider);
  }

  /**
   * Usable without a provider; each call constructs a separate repository, so any state it keeps
   * is not shared between calls.
   */
  public static SharedPrefsWidgetRepository newInstance(SessionService sessionService) {
    return new SharedPrefsWidgetRepository(sessionService);
  }
}
