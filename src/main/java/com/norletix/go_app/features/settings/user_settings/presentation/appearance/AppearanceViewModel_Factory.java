/*
 * Creates AppearanceViewModel objects from one SessionService provider: get() reads a session
 * service each time it runs and hands it to newInstance, so every call builds a new view model.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.appearance;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.session.services.SessionService;

public final class AppearanceViewModel_Factory implements Factory<AppearanceViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  public AppearanceViewModel_Factory(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public AppearanceViewModel get() {
    return newInstance(sessionServiceProvider.get());
  }

  /**
   * Same result as calling the public constructor; it only wraps the given provider in a new
   * factory.
   */
  public static AppearanceViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider) {
    return new AppearanceViewModel_Factory(sessionServiceProvider);
  }

  public static AppearanceViewModel newInstance(SessionService sessionService) {
    return new AppearanceViewModel(sessionService);
  }
}
