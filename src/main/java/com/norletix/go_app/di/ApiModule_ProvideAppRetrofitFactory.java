/*
 * Supplies a Retrofit to Dagger through ApiModule.provideAppRetrofit. It first resolves an
 * OkHttpClient and then a SessionService from their providers, and hands both to the module.
 * Unlike the single-input factories in this package, it depends on two providers, and both must be
 * supplied to the constructor or to create.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAppRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public ApiModule_ProvideAppRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<SessionService> sessionServiceProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are fetched on every call, and the module method runs again each time.
    // Nothing here stores the resulting Retrofit.
    return provideAppRetrofit(module, httpClientProvider.get(), sessionServiceProvider.get());
  }

  public static ApiModule_ProvideAppRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<SessionService> sessionServiceProvider) {
    return new ApiModule_ProvideAppRetrofitFactory(module, httpClientProvider, sessionServiceProvider);
  }

  public static Retrofit provideAppRetrofit(ApiModule instance, OkHttpClient httpClient,
      SessionService sessionService) {
    // A null return from the module is turned into a NullPointerException by
    // checkNotNullFromProvides rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRetrofit(httpClient, sessionService));
  }
}
