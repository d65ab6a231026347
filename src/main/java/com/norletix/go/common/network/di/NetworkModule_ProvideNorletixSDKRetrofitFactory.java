/*
 * Builds the Retrofit used for the Norletix SDK from an OkHttpClient and a SessionService, and
 * delegates construction to NetworkModule.INSTANCE.provideNorletixSDKRetrofit. Unlike the Google
 * login factories, it takes a ready-made client rather than a Context.
 */
package com.norletix.go.common.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNorletixSDKRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public NetworkModule_ProvideNorletixSDKRetrofitFactory(
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.httpClientProvider = httpClientProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are fetched when get() is called, so the Retrofit uses whichever client
    // the OkHttpClient provider returns at that moment.
    return provideNorletixSDKRetrofit(httpClientProvider.get(), sessionServiceProvider.get());
  }

  public static NetworkModule_ProvideNorletixSDKRetrofitFactory create(
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new NetworkModule_ProvideNorletixSDKRetrofitFactory(httpClientProvider, sessionServiceProvider);
  }

  public static Retrofit provideNorletixSDKRetrofit(OkHttpClient httpClient,
      SessionService sessionService) {
    // A null from the module method throws a NullPointerException here, so get() never returns a
    // null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNorletixSDKRetrofit(httpClient, sessionService));
  }
}
