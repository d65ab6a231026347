/*
 * Sets the sessionService field of a RepairOrderAnnouncementFragment that already exists.
 * injectMembers takes a value from the stored provider and passes it to the static
 * injectSessionService, which writes the field. The static setter can also be called alone by code
 * that already holds a SessionService.
 */
package com.norletix.go_app.features.repairOrders;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

public final class RepairOrderAnnouncementFragment_MembersInjector implements MembersInjector<RepairOrderAnnouncementFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public RepairOrderAnnouncementFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<RepairOrderAnnouncementFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new RepairOrderAnnouncementFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(RepairOrderAnnouncementFragment instance) {
    // The provider is read on every injection, so injecting the same fragment twice replaces the
    // field with whatever the provider returns the second time.
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(RepairOrderAnnouncementFragment instance,
      SessionService sessionService) {
    // Assigns the field directly, so the field must be visible from this package. Nothing here
    // checks the value for null.
    instance.sessionService = sessionService;
  }
}
