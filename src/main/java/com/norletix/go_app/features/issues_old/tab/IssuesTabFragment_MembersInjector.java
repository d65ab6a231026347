/*
 * Fills the sessionService field of an IssuesTabFragment from a Dagger provider. injectMembers
 * pulls a value from the provider on each call and hands it to the static setter, which can also
 * be called directly with a ready SessionService.
 */
package com.norletix.go_app.features.issues_old.tab;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

public final class IssuesTabFragment_MembersInjector implements MembersInjector<IssuesTabFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public IssuesTabFragment_MembersInjector(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<IssuesTabFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new IssuesTabFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(IssuesTabFragment instance) {
    // Calls get() on every injection, so the binding's scope decides whether fragments share one
    // SessionService.
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(IssuesTabFragment instance,
      SessionService sessionService) {
    // Assigns the field directly, so the field cannot be private.
    instance.sessionService = sessionService;
  }
}
