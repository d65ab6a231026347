/*
 * Produces the uploads API: get() passes a Retrofit from retrofitProvider to the module's
 * providesUploadsApi and null-checks the returned object.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.api.UploadsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesUploadsApiFactory implements Factory<UploadsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesUploadsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadsApi get() {
    return providesUploadsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesUploadsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesUploadsApiFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by callers holding their own Retrofit. A null from the module method
   * raises a NullPointerException here.
   */
  public static UploadsApi providesUploadsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUploadsApi(retrofit));
  }
}
