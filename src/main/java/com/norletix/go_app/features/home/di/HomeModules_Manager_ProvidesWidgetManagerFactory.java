/*
 * Supplies the WidgetRepository binding by calling providesWidgetManager on a HomeModules.Manager
 * object given at construction, with a SessionService taken from its provider. The module is held
 * as a field rather than reached through a singleton, so the same Manager object serves every
 * get() call.
 */
package com.norletix.go_app.features.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.home.ui.widgets.settings.WidgetRepository;

public final class HomeModules_Manager_ProvidesWidgetManagerFactory implements Factory<WidgetRepository> {
  private final HomeModules.Manager module;

  private final Provider<SessionService> sessionServiceProvider;

  public HomeModules_Manager_ProvidesWidgetManagerFactory(HomeModules.Manager module,
      Provider<SessionService> sessionServiceProvider) {
    this.module = module;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public WidgetRepository get() {
    return providesWidgetManager(module, sessionServiceProvider.get());
  }

  public static HomeModules_Manager_ProvidesWidgetManagerFactory create(HomeModules.Manager module,
      Provider<SessionService> sessionServiceProvider) {
    return new HomeModules_Manager_ProvidesWidgetManagerFactory(module, sessionServiceProvider);
  }

  public static WidgetRepository providesWidgetManager(HomeModules.Manager instance,
      SessionService sessionService) {
    // Throws instead of returning if the module method yields null, so this binding never hands
    // out null.
    return Preconditions.checkNotNullFromProvides(instance.providesWidgetManager(sessionService));
  }
}
