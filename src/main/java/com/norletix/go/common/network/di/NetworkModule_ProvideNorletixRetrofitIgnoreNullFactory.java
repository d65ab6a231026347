/*
 * Supplies a Retrofit from NetworkModule.provideNorletixRetrofitIgnoreNull, with the same inputs
 * as NetworkModule_ProvideNorletixRetrofitFactory: an OkHttpClient and SessionService. The two
 * factories differ only in the module method they call, so any difference between the returned
 * Retrofit objects lies in NetworkModule. get resolves both providers on each call.
 */
package com.norletix.go.common.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNorletixRetrofitIgnoreNullFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public NetworkModule_ProvideNorletixRetrofitIgnoreNullFactory(
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.httpClientProvider = httpClientProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Retrofit get() {
    return provideNorletixRetrofitIgnoreNull(httpClientProvider.get(), sessionServiceProvider.get());
  }

  public static NetworkModule_ProvideNorletixRetrofitIgnoreNullFactory create(
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new NetworkModule_ProvideNorletixRetrofitIgnoreNullFactory(httpClientProvider, sessionServiceProvider);
  }

  public static Retrofit provideNorletixRetrofitIgnoreNull(OkHttpClient httpClient,
      SessionService sessionService) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so the
    // caller always gets a Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNorletixRetrofitIgnoreNull(httpClient, sessionService));
  }
}
