/*
 * Dagger factory for an OkHttpClient built by NetworkModule.INSTANCE from the application Context
 * and a SessionService. Both providers are stored at construction but read only inside get(), once
 * per call and in the order Context then SessionService. The static provideBearerTokenHttpClient
 * takes the two values directly for callers that have them. checkNotNullFromProvides throws if the
 * module returns null.
 */
package com.norletix.go_app.di;

import android.content.Context;

import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideBearerTokenHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public NetworkModule_ProvideBearerTokenHttpClientFactory(
      Provider<Context> applicationContextProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideBearerTokenHttpClient(applicationContextProvider.get(), sessionServiceProvider.get());
  }

  public static NetworkModule_ProvideBearerTokenHttpClientFactory create(
      Provider<Context> applicationContextProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new NetworkModule_ProvideBearerTokenHttpClientFactory(applicationContextProvider, sessionServiceProvider);
  }

  /**
   * Neither argument is checked here; both go to the module as given.
   */
  public static OkHttpClient provideBearerTokenHttpClient(Context applicationContext,
      SessionService sessionService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBearerTokenHttpClient(applicationContext, sessionService));
  }
}
