/*
 * Builds the universal search API by handing the Retrofit from its provider to the module's
 * providesUniversalSearchApi and rejecting null.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.api.UniversalSearchApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesUniversalSearchApiFactory implements Factory<UniversalSearchApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesUniversalSearchApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UniversalSearchApi get() {
    return providesUniversalSearchApi(module, retrofitProvider.get());
  }

  /**
   * Only wraps the constructor. Module and retrofitProvider are stored as given, so passing null
   * here surfaces as a NullPointerException on the first get() instead of now.
   */
  public static ApiModule_ProvidesUniversalSearchApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesUniversalSearchApiFactory(module, retrofitProvider);
  }

  public static UniversalSearchApi providesUniversalSearchApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUniversalSearchApi(retrofit));
  }
}
