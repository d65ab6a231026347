/*
 * Builds the OkHttpClient used for Google login by handing an application Context and an
 * AnalyticsService to NetworkModule.INSTANCE.provideGoogleLoginHttpClient. The factory holds only
 * the two providers and creates nothing when it is constructed. Each get() call reads both
 * providers and delegates, so any caching of the client is up to whoever calls it.
 */
package com.norletix.go.common.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.tracker.AnalyticsService;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideGoogleLoginHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public NetworkModule_ProvideGoogleLoginHttpClientFactory(
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are read on every call and the values go to the static helper below.
    return provideGoogleLoginHttpClient(applicationContextProvider.get(), analyticsServiceProvider.get());
  }

  public static NetworkModule_ProvideGoogleLoginHttpClientFactory create(
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new NetworkModule_ProvideGoogleLoginHttpClientFactory(applicationContextProvider, analyticsServiceProvider);
  }

  public static OkHttpClient provideGoogleLoginHttpClient(Context applicationContext,
      AnalyticsService analyticsService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never yields a null client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGoogleLoginHttpClient(applicationContext, analyticsService));
  }
}
