/*
 * Builds a BrowseViewModel from a SessionService provider through get() and newInstance. This
 * SessionService is imported from the common session package, not the app's services package, so
 * it is not the type that SessionService_Factory produces. Swapping the imports would fail to
 * compile here.
 */
package com.norletix.go_app.view_models.browse;

import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseViewModel_Factory implements Factory<BrowseViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  public BrowseViewModel_Factory(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public BrowseViewModel get() {
    return newInstance(sessionServiceProvider.get());
  }

  public static BrowseViewModel_Factory create(Provider<SessionService> sessionServiceProvider) {
    return new BrowseViewModel_Factory(sessionServiceProvider);
  }

  public static BrowseViewModel newInstance(SessionService sessionService) {
    return new BrowseViewModel(sessionService);
  }
}
