/*
 * Supplies the Account by asking the Global module to derive it from a SessionService. The
 * SessionService provider is resolved only inside get(), so no session service is requested until
 * an Account is. A null account from the module raises a NullPointerException instead of being
 * handed to callers.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.common.model.Account;
import com.norletix.go.common.session.services.SessionService;

public final class AppModules_Global_ProvidesAccountFactory implements Factory<Account> {
  private final Provider<SessionService> sessionServiceProvider;

  public AppModules_Global_ProvidesAccountFactory(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Account get() {
    return providesAccount(sessionServiceProvider.get());
  }

  public static AppModules_Global_ProvidesAccountFactory create(
      Provider<SessionService> sessionServiceProvider) {
    return new AppModules_Global_ProvidesAccountFactory(sessionServiceProvider);
  }

  public static Account providesAccount(SessionService sessionService) {
    return Preconditions.checkNotNullFromProvides(AppModules.Global.INSTANCE.providesAccount(sessionService));
  }
}
