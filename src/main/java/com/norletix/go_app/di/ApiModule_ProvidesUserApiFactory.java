/*
 * Dagger factory for UserApi: get() fetches a Retrofit from its provider and passes it to the
 * module's providesUserApi. Nothing is cached here, so repeated get() calls ask the module again.
 * The static form skips the provider, and checkNotNullFromProvides turns a null module result into
 * an exception.
 */
package com.norletix.go_app.di;

import com.norletix.go_app.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesUserApiFactory implements Factory<UserApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesUserApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return providesUserApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesUserApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesUserApiFactory(module, retrofitProvider);
  }

  public static UserApi providesUserApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserApi(retrofit));
  }
}
