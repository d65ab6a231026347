/*
 * Supplies a Retrofit to Dagger through ApiModule.provideAppRetrofitNullable. It takes the same
 * OkHttpClient and SessionService inputs as the provideAppRetrofit factory, but calls a separate
 * module method. get() resolves both providers and passes the results to the static helper.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAppRetrofitNullableFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public ApiModule_ProvideAppRetrofitNullableFactory(ApiModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<SessionService> sessionServiceProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is obtained before the SessionService. Both are requested again on every
    // call, with no caching in this class.
    return provideAppRetrofitNullable(module, httpClientProvider.get(), sessionServiceProvider.get());
  }

  public static ApiModule_ProvideAppRetrofitNullableFactory create(ApiModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<SessionService> sessionServiceProvider) {
    // This only wraps the two providers. No Retrofit is created until get() is invoked.
    return new ApiModule_ProvideAppRetrofitNullableFactory(module, httpClientProvider, sessionServiceProvider);
  }

  public static Retrofit provideAppRetrofitNullable(ApiModule instance, OkHttpClient httpClient,
      SessionService sessionService) {
    // The result passes through checkNotNullFromProvides, so a null return from the module throws
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRetrofitNullable(httpClient, sessionService));
  }
}
