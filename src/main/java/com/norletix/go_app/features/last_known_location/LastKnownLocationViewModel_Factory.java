/*
 * Creates LastKnownLocationViewModel instances for Dagger, wiring in a builder, the use-case
 * bundle and the session service. create only stores the three providers and builds nothing. get
 * resolves them in a fixed order (builder, use cases, session) and passes them to newInstance,
 * which calls the constructor.
 */
package com.norletix.go_app.features.last_known_location;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.last_known_location.useCase.LastKnownLocationUseCases;

public final class LastKnownLocationViewModel_Factory implements Factory<LastKnownLocationViewModel> {
  private final Provider<LastKnownLocationBuilder> builderProvider;

  private final Provider<LastKnownLocationUseCases> useCasesProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public LastKnownLocationViewModel_Factory(Provider<LastKnownLocationBuilder> builderProvider,
      Provider<LastKnownLocationUseCases> useCasesProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.builderProvider = builderProvider;
    this.useCasesProvider = useCasesProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public LastKnownLocationViewModel get() {
    // Each call resolves all three providers again and builds a new view model; provider scoping
    // decides whether its dependencies are shared between view models.
    return newInstance(builderProvider.get(), useCasesProvider.get(), sessionServiceProvider.get());
  }

  public static LastKnownLocationViewModel_Factory create(
      Provider<LastKnownLocationBuilder> builderProvider,
      Provider<LastKnownLocationUseCases> useCasesProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new LastKnownLocationViewModel_Factory(builderProvider, useCasesProvider, sessionServiceProvider);
  }

  /**
   * Argument order must match the view model constructor: builder, use cases, then session
   * service.
   */
  public static LastKnownLocationViewModel newInstance(LastKnownLocationBuilder builder,
      LastKnownLocationUseCases useCases, SessionService sessionService) {
    return new LastKnownLocationViewModel(builder, useCases, sessionService);
  }
}
