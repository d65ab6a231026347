/*
 * Supplies Retrofit from NetworkModule.provideNorletixRetrofit by combining an injected
 * OkHttpClient with SessionService. The client arrives through a Provider, so the component's
 * OkHttpClient binding decides which client is used. get resolves both providers on each call, and
 * the static method rejects a null result.
 */
package com.norletix.go.common.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNorletixRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public NetworkModule_ProvideNorletixRetrofitFactory(
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.httpClientProvider = httpClientProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the session service, and both are passed in this order,
    // matching provideNorletixRetrofit's parameters.
    return provideNorletixRetrofit(httpClientProvider.get(), sessionServiceProvider.get());
  }

  public static NetworkModule_ProvideNorletixRetrofitFactory create(
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new NetworkModule_ProvideNorletixRetrofitFactory(httpClientProvider, sessionServiceProvider);
  }

  public static Retrofit provideNorletixRetrofit(OkHttpClient httpClient,
      SessionService sessionService) {
    // A null Retrofit from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNorletixRetrofit(httpClient, sessionService));
  }
}
