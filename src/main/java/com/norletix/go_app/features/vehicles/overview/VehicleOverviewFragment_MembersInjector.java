/*
 * Injects VehicleOverviewFragment's sessionService field. injectMembers resolves a SessionService
 * from the provider on each call and hands it to the static injectSessionService, which assigns
 * the field directly. Whether fragments share one session therefore depends on the provider's
 * scope.
 */
package com.norletix.go_app.features.vehicles.overview;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

public final class VehicleOverviewFragment_MembersInjector implements MembersInjector<VehicleOverviewFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public VehicleOverviewFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<VehicleOverviewFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new VehicleOverviewFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(VehicleOverviewFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(VehicleOverviewFragment instance,
      SessionService sessionService) {
    // This is a direct field write, so sessionService must stay non-private and reachable from
    // this package.
    instance.sessionService = sessionService;
  }
}
