package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go.common.session.services.SessionService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Takes the same inputs as the app Retrofit factory, but calls the module's
 * provideAppRetrofitNullable instead of provideAppRetrofit.
 */
public final class ApiModule_ProvideAppRetrofitNullableFactory implements b_2<Retrofit> {
  private final ApiModule module;

  private final f<OkHttpClient> httpClientProvider;

  private final f<SessionService> sessionServiceProvider;

  public ApiModule_ProvideAppRetrofitNullableFactory(ApiModule module,
      f<OkHttpClient> httpClientProvider, f<SessionService> sessionServiceProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved again on every call, HTTP client first. No Retrofit is kept
    // between calls.
    return provideAppRetrofitNullable(module, httpClientProvider.get(), sessionServiceProvider.get());
  }

  public static ApiModule_ProvideAppRetrofitNullableFactory create(ApiModule module,
      f<OkHttpClient> httpClientProvider, f<SessionService> sessionServiceProvider) {
    return new ApiModule_ProvideAppRetrofitNullableFactory(module, httpClientProvider, sessionServiceProvider);
  }

  /**
   * Lets a caller pass the client and session directly, bypassing the providers.
   */
  public static Retrofit provideAppRetrofitNullable(ApiModule instance, OkHttpClient httpClient,
      SessionService sessionService) {
    return e.d(instance.provideAppRetrofitNullable(httpClient, sessionService));
  }
}
