package com.norletix.go.common.network.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import android.content.Context;

import com.norletix.go.common.session.tracker.AnalyticsService;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient from the application context and the analytics service. Nothing is cached
 * here, so every get() calls into NetworkModule again.
 */
public final class NetworkModule_ProvideGoogleLoginHttpClientFactory implements b_2<OkHttpClient> {
  private final f<Context> applicationContextProvider;

  private final f<AnalyticsService> analyticsServiceProvider;

  public NetworkModule_ProvideGoogleLoginHttpClientFactory(
      f<Context> applicationContextProvider,
      f<AnalyticsService> analyticsServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideGoogleLoginHttpClient(applicationContextProvider.get(), analyticsServiceProvider.get());
  }

  public static NetworkModule_ProvideGoogleLoginHttpClientFactory create(
      f<Context> applicationContextProvider,
      f<AnalyticsService> analyticsServiceProvider) {
    return new NetworkModule_ProvideGoogleLoginHttpClientFactory(applicationContextProvider, analyticsServiceProvider);
  }

  /**
   * Static form of get() for callers that already hold both inputs. The context and analytics
   * arguments are forwarded in this order.
   */
  public static OkHttpClient provideGoogleLoginHttpClient(Context applicationContext,
      AnalyticsService analyticsService) {
    return e.d(NetworkModule.INSTANCE.provideGoogleLoginHttpClient(applicationContext, analyticsService));
  }
}
