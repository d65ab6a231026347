/*
 * Fills the sessionService field of a LastKnownLocationFragment from a Dagger provider.
 * injectMembers pulls a value from the provider on each call and passes it to the static setter,
 * which can also be called directly with a ready SessionService.
 */
package com.norletix.go_app.features.last_known_location;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

public final class LastKnownLocationFragment_MembersInjector implements MembersInjector<LastKnownLocationFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public LastKnownLocationFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<LastKnownLocationFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new LastKnownLocationFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(LastKnownLocationFragment instance) {
    // Calls get() on every injection, so the binding's scope decides whether fragments share one
    // SessionService.
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(LastKnownLocationFragment instance,
      SessionService sessionService) {
    // Assigns the field directly, so the field cannot be private.
    instance.sessionService = sessionService;
  }
}
