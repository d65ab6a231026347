package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go.common.session.services.SessionService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the app Retrofit from an OkHttpClient and a SessionService. Both come from providers only
 * when get() runs, never in the constructor.
 */
public final class ApiModule_ProvideAppRetrofitFactory implements b_2<Retrofit> {
  private final ApiModule module;

  private final f<OkHttpClient> httpClientProvider;

  private final f<SessionService> sessionServiceProvider;

  public ApiModule_ProvideAppRetrofitFactory(ApiModule module,
      f<OkHttpClient> httpClientProvider, f<SessionService> sessionServiceProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider is queried before the session
    // provider on each call.
    return provideAppRetrofit(module, httpClientProvider.get(), sessionServiceProvider.get());
  }

  public static ApiModule_ProvideAppRetrofitFactory create(ApiModule module,
      f<OkHttpClient> httpClientProvider, f<SessionService> sessionServiceProvider) {
    return new ApiModule_ProvideAppRetrofitFactory(module, httpClientProvider, sessionServiceProvider);
  }

  /**
   * Static entry for callers that already hold both objects and need no providers.
   */
  public static Retrofit provideAppRetrofit(ApiModule instance, OkHttpClient httpClient,
      SessionService sessionService) {
    return e.d(instance.provideAppRetrofit(httpClient, sessionService));
  }
}
