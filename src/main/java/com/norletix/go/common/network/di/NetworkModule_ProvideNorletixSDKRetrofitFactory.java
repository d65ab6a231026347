package com.norletix.go.common.network.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go.common.session.services.SessionService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each get() asks both providers again and builds through NetworkModule, so any reuse of the
 * Retrofit depends on how the providers are bound. This class keeps no instance.
 */
public final class NetworkModule_ProvideNorletixSDKRetrofitFactory implements b_2<Retrofit> {
  private final f<OkHttpClient> httpClientProvider;

  private final f<SessionService> sessionServiceProvider;

  public NetworkModule_ProvideNorletixSDKRetrofitFactory(
      f<OkHttpClient> httpClientProvider,
      f<SessionService> sessionServiceProvider) {
    this.httpClientProvider = httpClientProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Retrofit get() {
    return provideNorletixSDKRetrofit(httpClientProvider.get(), sessionServiceProvider.get());
  }

  public static NetworkModule_ProvideNorletixSDKRetrofitFactory create(
      f<OkHttpClient> httpClientProvider,
      f<SessionService> sessionServiceProvider) {
    return new NetworkModule_ProvideNorletixSDKRetrofitFactory(httpClientProvider, sessionServiceProvider);
  }

  /**
   * Static form of get() for callers that already hold an OkHttpClient and SessionService. It
   * delegates to the NetworkModule singleton.
   */
  public static Retrofit provideNorletixSDKRetrofit(OkHttpClient httpClient,
      SessionService sessionService) {
    return e.d(NetworkModule.INSTANCE.provideNorletixSDKRetrofit(httpClient, sessionService));
  }
}
