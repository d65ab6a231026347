/*
 * Creates the labels API on demand: get() reads a Retrofit from its provider and passes it to the
 * module's providesRetrofitLabelsApi, which must not return null.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.features.selectors.labels.RetrofitLabelsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitLabelsApiFactory implements Factory<RetrofitLabelsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesRetrofitLabelsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit is requested only here, not at construction, so building the factory touches
   * neither the module nor the provider. Every call repeats both steps.
   */
  @Override
  public RetrofitLabelsApi get() {
    return providesRetrofitLabelsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesRetrofitLabelsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesRetrofitLabelsApiFactory(module, retrofitProvider);
  }

  public static RetrofitLabelsApi providesRetrofitLabelsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitLabelsApi(retrofit));
  }
}
