/*
 * Supplies a Retrofit instance from NetworkModule's provideDevBotRetrofit, which needs only the
 * application Context and AnalyticsService. get resolves both providers at call time and passes
 * them to the static method. That method delegates to NetworkModule.INSTANCE and throws
 * NullPointerException on a null result. No OkHttpClient is injected here, unlike
 * NetworkModule_ProvideNorletixRetrofitFactory, which takes one.
 */
package com.norletix.go.common.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.tracker.AnalyticsService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDevBotRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public NetworkModule_ProvideDevBotRetrofitFactory(
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every get call, so the module builds its Retrofit from the
    // current Context and AnalyticsService values.
    return provideDevBotRetrofit(applicationContextProvider.get(), analyticsServiceProvider.get());
  }

  public static NetworkModule_ProvideDevBotRetrofitFactory create(
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new NetworkModule_ProvideDevBotRetrofitFactory(applicationContextProvider, analyticsServiceProvider);
  }

  /**
   * This static entry point takes already-resolved values, so code holding a Context and an
   * AnalyticsService can build the Retrofit without the provider indirection.
   */
  public static Retrofit provideDevBotRetrofit(Context applicationContext,
      AnalyticsService analyticsService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDevBotRetrofit(applicationContext, analyticsService));
  }
}
