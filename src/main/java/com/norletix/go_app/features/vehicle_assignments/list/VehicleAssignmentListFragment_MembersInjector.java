/*
 * Sets the sessionService field of an existing VehicleAssignmentListFragment. The injector stores
 * one SessionService provider, and each injectMembers call fetches a value from it and assigns it
 * through the static injectSessionService.
 */
package com.norletix.go_app.features.vehicle_assignments.list;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

public final class VehicleAssignmentListFragment_MembersInjector implements MembersInjector<VehicleAssignmentListFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public VehicleAssignmentListFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<VehicleAssignmentListFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new VehicleAssignmentListFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(VehicleAssignmentListFragment instance) {
    // Calling injectMembers again on the same fragment fetches from the provider again and
    // overwrites the field.
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(VehicleAssignmentListFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
