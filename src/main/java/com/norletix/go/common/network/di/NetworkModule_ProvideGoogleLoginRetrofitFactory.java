package com.norletix.go.common.network.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import android.content.Context;

import com.norletix.go.common.session.tracker.AnalyticsService;

import retrofit2.Retrofit;

/**
 * Takes the context and analytics service, not an OkHttpClient provider. This class therefore
 * never receives the client built by the Google-login client factory.
 */
public final class NetworkModule_ProvideGoogleLoginRetrofitFactory implements b_2<Retrofit> {
  private final f<Context> applicationContextProvider;

  private final f<AnalyticsService> analyticsServiceProvider;

  public NetworkModule_ProvideGoogleLoginRetrofitFactory(
      f<Context> applicationContextProvider,
      f<AnalyticsService> analyticsServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public Retrofit get() {
    return provideGoogleLoginRetrofit(applicationContextProvider.get(), analyticsServiceProvider.get());
  }

  public static NetworkModule_ProvideGoogleLoginRetrofitFactory create(
      f<Context> applicationContextProvider,
      f<AnalyticsService> analyticsServiceProvider) {
    return new NetworkModule_ProvideGoogleLoginRetrofitFactory(applicationContextProvider, analyticsServiceProvider);
  }

  /**
   * Usable without a factory instance. Every call builds a new Retrofit through NetworkModule.
   */
  public static Retrofit provideGoogleLoginRetrofit(Context applicationContext,
      AnalyticsService analyticsService) {
    return e.d(NetworkModule.INSTANCE.provideGoogleLoginRetrofit(applicationContext, analyticsService));
  }
}
