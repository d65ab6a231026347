/*
 * Builds ServiceEntryViewModel instances from a SessionService provider. Each get() call asks the
 * stored provider for a value and passes it to newInstance, which calls the view model
 * constructor. create and newInstance are static entry points for callers that hold either a
 * provider or an already resolved service.
 */
package com.norletix.go_app.view_models.service_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

public final class ServiceEntryViewModel_Factory implements Factory<ServiceEntryViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  public ServiceEntryViewModel_Factory(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public ServiceEntryViewModel get() {
    return newInstance(sessionServiceProvider.get());
  }

  public static ServiceEntryViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider) {
    return new ServiceEntryViewModel_Factory(sessionServiceProvider);
  }

  public static ServiceEntryViewModel newInstance(SessionService sessionService) {
    return new ServiceEntryViewModel(sessionService);
  }
}
