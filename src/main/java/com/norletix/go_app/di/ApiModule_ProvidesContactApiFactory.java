/*
 * Dagger factory that builds a ContactApi from a Retrofit instance by calling the module's
 * providesContactV1Api method. get() asks the Retrofit provider again on every call, and the
 * static providesContactApi lets code that already holds a Retrofit skip the provider. A null from
 * the module is rejected by checkNotNullFromProvides.
 */
package com.norletix.go_app.di;

import com.norletix.go_app.api.ContactApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesContactApiFactory implements Factory<ContactApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesContactApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactApi get() {
    return providesContactApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesContactApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesContactApiFactory(module, retrofitProvider);
  }

  public static ContactApi providesContactApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesContactV1Api(retrofit));
  }
}
