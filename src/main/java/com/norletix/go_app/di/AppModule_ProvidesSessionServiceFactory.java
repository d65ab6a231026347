/*
 * Dagger factory for SessionService, built by AppModule.INSTANCE from the application Context.
 * Other factories here, for the bearer-token client and a Retrofit, take a SessionService
 * provider, which this binding can supply. get() resolves the Context and calls the module each
 * time, and a null result throws.
 */
package com.norletix.go_app.di;

import android.content.Context;

import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSessionServiceFactory implements Factory<SessionService> {
  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvidesSessionServiceFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SessionService get() {
    return providesSessionService(applicationContextProvider.get());
  }

  public static AppModule_ProvidesSessionServiceFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvidesSessionServiceFactory(applicationContextProvider);
  }

  public static SessionService providesSessionService(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSessionService(applicationContext));
  }
}
