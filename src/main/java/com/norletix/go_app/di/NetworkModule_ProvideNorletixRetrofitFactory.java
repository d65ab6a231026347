/*
 * Dagger factory for a Retrofit built by NetworkModule.INSTANCE from an OkHttpClient and a
 * SessionService. The client comes from whichever OkHttpClient binding feeds httpClientProvider,
 * so the Retrofit depends on that choice. get() resolves the client, then the session service, and
 * calls the module on every call. The static provideNorletixRetrofit accepts both values directly,
 * and checkNotNullFromProvides throws if the module returns null.
 */
package com.norletix.go_app.di;

import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNorletixRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public NetworkModule_ProvideNorletixRetrofitFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.httpClientProvider = httpClientProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Retrofit get() {
    return provideNorletixRetrofit(httpClientProvider.get(), sessionServiceProvider.get());
  }

  public static NetworkModule_ProvideNorletixRetrofitFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<SessionService> sessionServiceProvider) {
    return new NetworkModule_ProvideNorletixRetrofitFactory(httpClientProvider, sessionServiceProvider);
  }

  public static Retrofit provideNorletixRetrofit(OkHttpClient httpClient,
      SessionService sessionService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNorletixRetrofit(httpClient, sessionService));
  }
}
