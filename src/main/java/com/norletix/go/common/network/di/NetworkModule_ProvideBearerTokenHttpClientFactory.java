/*
 * Supplies the OkHttpClient that NetworkModule builds from four dependencies: the application
 * Context, SessionService, GetAppLanguage and AnalyticsService. The component makes the factory
 * through create, with one provider per dependency. get then resolves all four providers at call
 * time and hands them, in a fixed order, to provideBearerTokenHttpClient. That method delegates to
 * NetworkModule.INSTANCE and fails with NullPointerException if the module returns null. The
 * factory itself caches no client.
 */
package com.norletix.go.common.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.language.GetAppLanguage;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideBearerTokenHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Providers are held instead of values, so each dependency is looked up only when get runs, not
   * when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<GetAppLanguage> getAppLanguageProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public NetworkModule_ProvideBearerTokenHttpClientFactory(
      Provider<Context> applicationContextProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.getAppLanguageProvider = getAppLanguageProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all four providers anew and runs the module method again, so get returns
    // whatever the module yields for the current session and language values.
    return provideBearerTokenHttpClient(applicationContextProvider.get(), sessionServiceProvider.get(), getAppLanguageProvider.get(), analyticsServiceProvider.get());
  }

  public static NetworkModule_ProvideBearerTokenHttpClientFactory create(
      Provider<Context> applicationContextProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new NetworkModule_ProvideBearerTokenHttpClientFactory(applicationContextProvider, sessionServiceProvider, getAppLanguageProvider, analyticsServiceProvider);
  }

  public static OkHttpClient provideBearerTokenHttpClient(Context applicationContext,
      SessionService sessionService, GetAppLanguage getAppLanguage,
      AnalyticsService analyticsService) {
    // A null client from the module is turned into a NullPointerException here, so callers never
    // see null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBearerTokenHttpClient(applicationContext, sessionService, getAppLanguage, analyticsService));
  }
}
