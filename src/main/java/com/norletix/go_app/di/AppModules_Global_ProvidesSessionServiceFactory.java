/*
 * Supplies the SessionService, which the Global module builds from the application Context. get()
 * resolves the Context on every call and delegates to the module without caching anything. Callers
 * holding a Context can use the static providesSessionService, which applies the same check: a
 * null service from the module becomes a NullPointerException.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.services.SessionService;

public final class AppModules_Global_ProvidesSessionServiceFactory implements Factory<SessionService> {
  private final Provider<Context> applicationContextProvider;

  public AppModules_Global_ProvidesSessionServiceFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SessionService get() {
    return providesSessionService(applicationContextProvider.get());
  }

  public static AppModules_Global_ProvidesSessionServiceFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModules_Global_ProvidesSessionServiceFactory(applicationContextProvider);
  }

  public static SessionService providesSessionService(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModules.Global.INSTANCE.providesSessionService(applicationContext));
  }
}
