/*
 * Sets NotificationArchiveFragment's sessionService field from a Provider of SessionService. The
 * constructor, or the static create, only stores the provider. Each call to injectMembers asks the
 * provider for an instance and passes it to the static injectSessionService, which assigns the
 * field directly.
 */
package com.norletix.go_app.features.notification;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class NotificationArchiveFragment_MembersInjector implements MembersInjector<NotificationArchiveFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public NotificationArchiveFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<NotificationArchiveFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new NotificationArchiveFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(NotificationArchiveFragment instance) {
    // The provider is queried at injection time, not when this injector is built.
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(NotificationArchiveFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
