/*
 * Injects VehicleOverviewQuickAddFragment's sessionService field. injectMembers resolves a
 * SessionService from the provider on each call and passes it to the static injectSessionService,
 * which assigns the field directly. Whether instances share one session therefore depends on the
 * provider's scope.
 */
package com.norletix.go_app.features.vehicles.overview;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

public final class VehicleOverviewQuickAddFragment_MembersInjector implements MembersInjector<VehicleOverviewQuickAddFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public VehicleOverviewQuickAddFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<VehicleOverviewQuickAddFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new VehicleOverviewQuickAddFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(VehicleOverviewQuickAddFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(VehicleOverviewQuickAddFragment instance,
      SessionService sessionService) {
    // This is a direct field write, so sessionService must stay non-private and visible within
    // this package.
    instance.sessionService = sessionService;
  }
}
