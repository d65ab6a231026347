package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import android.content.Context;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.login.util.CustomUrls;

public final class AppModules_Global_ProvideCustomUrlsFactory implements b_2<CustomUrls> {
  private final f<Context> contextProvider;

  private final f<SessionService> sessionServiceProvider;

  public AppModules_Global_ProvideCustomUrlsFactory(f<Context> contextProvider,
      f<SessionService> sessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public CustomUrls get() {
    // Java evaluates arguments left to right, so the context provider is always queried before the
    // session service provider.
    return provideCustomUrls(contextProvider.get(), sessionServiceProvider.get());
  }

  public static AppModules_Global_ProvideCustomUrlsFactory create(
      f<Context> contextProvider, f<SessionService> sessionServiceProvider) {
    return new AppModules_Global_ProvideCustomUrlsFactory(contextProvider, sessionServiceProvider);
  }

  /**
   * This static entry point takes already-resolved dependencies, so a caller can build the value
   * without holding a factory instance.
   */
  public static CustomUrls provideCustomUrls(Context context, SessionService sessionService) {
    return e.d(AppModules.Global.INSTANCE.provideCustomUrls(context, sessionService));
  }
}
