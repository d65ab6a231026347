package com.norletix.go_app.views.list.details;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

/**
 * Writes DetailsFragment's injected field (sessionService) by direct assignment; subclasses'
 * injectors call injectSessionService for it.
 */
public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public DetailsFragment_MembersInjector(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<DetailsFragment> create(Provider<SessionService> sessionServiceProvider) {
    return new DetailsFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(DetailsFragment instance, SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
