package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go.common.model.Account;
import com.norletix.go.common.session.services.SessionService;

public final class AppModules_Global_ProvidesAccountFactory implements b_2<Account> {
  private final f<SessionService> sessionServiceProvider;

  public AppModules_Global_ProvidesAccountFactory(
      f<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Account get() {
    // The account is derived from the session service on each call, not captured when the factory
    // is built. It follows whichever service the provider hands back.
    return providesAccount(sessionServiceProvider.get());
  }

  public static AppModules_Global_ProvidesAccountFactory create(
      f<SessionService> sessionServiceProvider) {
    return new AppModules_Global_ProvidesAccountFactory(sessionServiceProvider);
  }

  public static Account providesAccount(SessionService sessionService) {
    return e.d(AppModules.Global.INSTANCE.providesAccount(sessionService));
  }
}
