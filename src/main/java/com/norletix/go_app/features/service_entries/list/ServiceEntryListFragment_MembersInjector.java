/*
 * Fills the sessionService field of a ServiceEntryListFragment. create wraps one provider, and
 * each injectMembers call takes a SessionService from that provider and passes it to the static
 * injectSessionService. That method writes the field directly, and it can also be called on its
 * own with a SessionService already at hand.
 */
package com.norletix.go_app.features.service_entries.list;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

public final class ServiceEntryListFragment_MembersInjector implements MembersInjector<ServiceEntryListFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public ServiceEntryListFragment_MembersInjector(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<ServiceEntryListFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new ServiceEntryListFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(ServiceEntryListFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(ServiceEntryListFragment instance,
      SessionService sessionService) {
    // This is a plain field write from another class, so the field cannot be private; nothing here
    // checks the value for null.
    instance.sessionService = sessionService;
  }
}
