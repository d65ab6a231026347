/*
 * Injects one dependency, a SessionService, into a VehicleRenewalRemindersListFragment.
 * injectMembers asks the stored Provider for a value and passes it to the static setter, which
 * assigns the fragment's field directly.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.list;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

public final class VehicleRenewalRemindersListFragment_MembersInjector implements MembersInjector<VehicleRenewalRemindersListFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  /**
   * A new get() happens on every call, so injecting the same fragment twice may replace its
   * SessionService if the provider returns different objects.
   */
  @Override
  public void injectMembers(VehicleRenewalRemindersListFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public VehicleRenewalRemindersListFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<VehicleRenewalRemindersListFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new VehicleRenewalRemindersListFragment_MembersInjector(sessionServiceProvider);
  }

  public static void injectSessionService(VehicleRenewalRemindersListFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
