/*
 * Builds the Retrofit instance for Google login by passing an application Context and an
 * AnalyticsService to NetworkModule.INSTANCE.provideGoogleLoginRetrofit. The factory holds only
 * the two providers, and create() just wraps them in a new factory. Each get() call pulls from
 * both providers and delegates, so nothing is reused between calls.
 */
package com.norletix.go.common.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.tracker.AnalyticsService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGoogleLoginRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public NetworkModule_ProvideGoogleLoginRetrofitFactory(
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public Retrofit get() {
    // The Context provider is read before the AnalyticsService provider, and each call resolves
    // both again instead of reusing an earlier Retrofit.
    return provideGoogleLoginRetrofit(applicationContextProvider.get(), analyticsServiceProvider.get());
  }

  public static NetworkModule_ProvideGoogleLoginRetrofitFactory create(
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new NetworkModule_ProvideGoogleLoginRetrofitFactory(applicationContextProvider, analyticsServiceProvider);
  }

  public static Retrofit provideGoogleLoginRetrofit(Context applicationContext,
      AnalyticsService analyticsService) {
    // A null result from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGoogleLoginRetrofit(applicationContext, analyticsService));
  }
}
