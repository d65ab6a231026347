/*
 * Adapts NetworkModule's provideNorletixRetrofitIgnoreNull to Factory<Retrofit>, feeding it an
 * OkHttpClient and a SessionService. The constructor only stores the two providers. get() pulls
 * one value from each on every call, so nothing is cached, and the static method lets a caller
 * holding both objects skip the providers.
 */
package com.norletix.go_app.di;

import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNorletixRetrofitIgnoreNullFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public NetworkModule_ProvideNorletixRetrofitIgnoreNullFactory(
      Provider<OkHttpClient> httpClientProvider, Provider<SessionService> sessionServiceProvider) {
    this.httpClientProvider = httpClientProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Retrofit get() {
    return provideNorletixRetrofitIgnoreNull(httpClientProvider.get(), sessionServiceProvider.get());
  }

  public static NetworkModule_ProvideNorletixRetrofitIgnoreNullFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<SessionService> sessionServiceProvider) {
    return new NetworkModule_ProvideNorletixRetrofitIgnoreNullFactory(httpClientProvider, sessionServiceProvider);
  }

  public static Retrofit provideNorletixRetrofitIgnoreNull(OkHttpClient httpClient,
      SessionService sessionService) {
    // A null return from the module is rejected with an exception by checkNotNullFromProvides
    // instead of being handed out.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNorletixRetrofitIgnoreNull(httpClient, sessionService));
  }
}
