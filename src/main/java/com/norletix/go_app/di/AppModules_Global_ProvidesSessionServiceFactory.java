package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import android.content.Context;

import com.norletix.go.common.session.services.SessionService;

public final class AppModules_Global_ProvidesSessionServiceFactory implements b_2<SessionService> {
  private final f<Context> applicationContextProvider;

  /**
   * Only the provider is stored, so the application context is not resolved until get() is called.
   * Constructing this factory touches no context.
   */
  public AppModules_Global_ProvidesSessionServiceFactory(
      f<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SessionService get() {
    return providesSessionService(applicationContextProvider.get());
  }

  public static AppModules_Global_ProvidesSessionServiceFactory create(
      f<Context> applicationContextProvider) {
    return new AppModules_Global_ProvidesSessionServiceFactory(applicationContextProvider);
  }

  public static SessionService providesSessionService(Context applicationContext) {
    return e.d(AppModules.Global.INSTANCE.providesSessionService(applicationContext));
  }
}
