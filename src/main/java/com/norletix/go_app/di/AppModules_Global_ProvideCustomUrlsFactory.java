/*
 * Builds CustomUrls from a Context and a SessionService through the Global module's shared
 * INSTANCE. The constructor only stores the two providers. They are resolved inside get() and
 * passed on unchanged. If the module yields null, checkNotNullFromProvides stops the call with a
 * NullPointerException.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.login.util.CustomUrls;

public final class AppModules_Global_ProvideCustomUrlsFactory implements Factory<CustomUrls> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public AppModules_Global_ProvideCustomUrlsFactory(Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public CustomUrls get() {
    // Java evaluates arguments left to right, so on every call the Context provider is asked
    // before the SessionService provider.
    return provideCustomUrls(contextProvider.get(), sessionServiceProvider.get());
  }

  public static AppModules_Global_ProvideCustomUrlsFactory create(
      Provider<Context> contextProvider, Provider<SessionService> sessionServiceProvider) {
    return new AppModules_Global_ProvideCustomUrlsFactory(contextProvider, sessionServiceProvider);
  }

  public static CustomUrls provideCustomUrls(Context context, SessionService sessionService) {
    return Preconditions.checkNotNullFromProvides(AppModules.Global.INSTANCE.provideCustomUrls(context, sessionService));
  }
}
