/*
 * Supplies the OkHttpClient made by NetworkModule.provideFileStackHttpClient from the application
 * Context and AnalyticsService. Unlike the bearer-token client factory, it takes no SessionService
 * or GetAppLanguage. get resolves both providers when called, and the static method delegates to
 * NetworkModule.INSTANCE, rejecting a null result.
 */
package com.norletix.go.common.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.tracker.AnalyticsService;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideFileStackHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public NetworkModule_ProvideFileStackHttpClientFactory(
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are fetched at call time, not at construction, so each get runs the module
    // method with freshly provided values.
    return provideFileStackHttpClient(applicationContextProvider.get(), analyticsServiceProvider.get());
  }

  public static NetworkModule_ProvideFileStackHttpClientFactory create(
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new NetworkModule_ProvideFileStackHttpClientFactory(applicationContextProvider, analyticsServiceProvider);
  }

  public static OkHttpClient provideFileStackHttpClient(Context applicationContext,
      AnalyticsService analyticsService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing client fails here instead of at first use.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFileStackHttpClient(applicationContext, analyticsService));
  }
}
