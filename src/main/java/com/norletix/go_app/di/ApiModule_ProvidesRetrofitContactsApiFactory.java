/*
 * Builds the contacts API object by taking a Retrofit instance from retrofitProvider and passing
 * it to the module's providesRetrofitContactsApi, rejecting a null result.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.features.selectors.contacts.RetrofitContactsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitContactsApiFactory implements Factory<RetrofitContactsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesRetrofitContactsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks retrofitProvider again and reruns the module method, so nothing is cached here.
   * Whether the same Retrofit or API object comes back depends on the provider and module
   * supplied.
   */
  @Override
  public RetrofitContactsApi get() {
    return providesRetrofitContactsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesRetrofitContactsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesRetrofitContactsApiFactory(module, retrofitProvider);
  }

  public static RetrofitContactsApi providesRetrofitContactsApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitContactsApi(retrofit));
  }
}
