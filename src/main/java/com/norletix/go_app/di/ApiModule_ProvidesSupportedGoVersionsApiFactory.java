/*
 * Produces the supported versions API: get() fetches a Retrofit from retrofitProvider and gives it
 * to the module's providesSupportedGoVersionsApi, which must return a non-null object.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.api.SupportedGoVersionsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesSupportedGoVersionsApiFactory implements Factory<SupportedGoVersionsApi> {
  private final ApiModule module;

  /**
   * Queried lazily inside get(). Constructing or creating the factory never calls it, so no
   * Retrofit is needed until the API is first requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesSupportedGoVersionsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportedGoVersionsApi get() {
    return providesSupportedGoVersionsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesSupportedGoVersionsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesSupportedGoVersionsApiFactory(module, retrofitProvider);
  }

  public static SupportedGoVersionsApi providesSupportedGoVersionsApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesSupportedGoVersionsApi(retrofit));
  }
}
