/*
 * Supplies Retrofit from NetworkModule.provideNorletixRetrofitForFileStack, whose only input is an
 * OkHttpClient. It uses no SessionService, unlike the other Norletix Retrofit factories. get
 * resolves the client when called.
 */
package com.norletix.go.common.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNorletixRetrofitForFileStackFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvideNorletixRetrofitForFileStackFactory(
      Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideNorletixRetrofitForFileStack(httpClientProvider.get());
  }

  public static NetworkModule_ProvideNorletixRetrofitForFileStackFactory create(
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvideNorletixRetrofitForFileStackFactory(httpClientProvider);
  }

  public static Retrofit provideNorletixRetrofitForFileStack(OkHttpClient httpClient) {
    // Delegates to NetworkModule.INSTANCE and throws NullPointerException if the module returns
    // null, so callers always receive a Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNorletixRetrofitForFileStack(httpClient));
  }
}
