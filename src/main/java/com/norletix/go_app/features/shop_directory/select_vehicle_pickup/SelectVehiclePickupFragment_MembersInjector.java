/*
 * Sets the sessionService field of a SelectVehiclePickupFragment from a Dagger Provider held since
 * construction. injectMembers resolves the provider and passes the value to the public static
 * injectSessionService, which a caller already holding a SessionService can use without a
 * Provider.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

public final class SelectVehiclePickupFragment_MembersInjector implements MembersInjector<SelectVehiclePickupFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public SelectVehiclePickupFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<SelectVehiclePickupFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new SelectVehiclePickupFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(SelectVehiclePickupFragment instance) {
    // The provider is queried on every call, so sharing of the SessionService depends on that
    // binding's scope.
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(SelectVehiclePickupFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
