/*
 * Dagger factory that turns a Retrofit instance into an EnvironmentApi through the given
 * ApiModule. create only stores the module and the provider; the Retrofit is fetched when get()
 * runs, once per call. The static providesEnvironmentApi does the same work for callers that
 * already hold a Retrofit, and throws instead of returning null.
 */
package com.norletix.go_app.di;

import com.norletix.go_app.api.EnvironmentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesEnvironmentApiFactory implements Factory<EnvironmentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesEnvironmentApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EnvironmentApi get() {
    return providesEnvironmentApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesEnvironmentApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesEnvironmentApiFactory(module, retrofitProvider);
  }

  public static EnvironmentApi providesEnvironmentApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesEnvironmentApi(retrofit));
  }
}
