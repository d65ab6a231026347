/*
 * Supplies the PartLocationsApi binding through ApiModule.providesPartManufacturersV2Api. The
 * method name differs from the returned type, so searches for this binding must use the type, not
 * the method name. The Retrofit instance is resolved from its provider on each get().
 */
package com.norletix.go_app.features.partsv2.di;

import com.norletix.go_app.features.partsv2.data.remote.PartLocationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesPartManufacturersV2ApiFactory implements Factory<PartLocationsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesPartManufacturersV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartLocationsApi get() {
    // The stored module instance and a freshly resolved Retrofit value are passed to the static
    // helper. The helper holds the null check.
    return providesPartManufacturersV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesPartManufacturersV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesPartManufacturersV2ApiFactory(module, retrofitProvider);
  }

  public static PartLocationsApi providesPartManufacturersV2Api(ApiModule instance,
      Retrofit retrofit) {
    // A null from the module method fails here with a NullPointerException rather than surfacing
    // later inside a repository.
    return Preconditions.checkNotNullFromProvides(instance.providesPartManufacturersV2Api(retrofit));
  }
}
