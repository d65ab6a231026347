/*
 * Wraps the module's Retrofit provision for the file-stack client as a Factory<Retrofit>. A graph
 * can obtain the Retrofit through get(), or call the static method directly with a client it
 * already holds.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit from NetworkModule's provideNorletixRetrofitForFileStack. Nothing is cached
 * here: every get() asks the provider for a client and calls the module again.
 */
public final class NetworkModule_ProvideNorletixRetrofitForFileStackFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvideNorletixRetrofitForFileStackFactory(Provider<OkHttpClient> httpClientProvider) {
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
    // checkNotNullFromProvides throws if the module returns null, so a missing Retrofit fails here
    // rather than at some later use of it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNorletixRetrofitForFileStack(httpClient));
  }
}
