/*
 * Produces a PartLocationsApi for Dagger by passing a Retrofit object from a provider to the
 * providesPartManufacturersV2Api method of a stored PartsModules.Apis instance. The resulting API
 * is what the PartLocationsRepositoryImpl and PartsRepositoryImpl factories receive through their
 * PartLocationsApi providers. Nothing is cached, so each get() calls the module method again.
 */
package com.norletix.go_app.features.parts.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.parts.list.data.remote.PartLocationsApi;

import retrofit2.Retrofit;

public final class PartsModules_Apis_ProvidesPartManufacturersV2ApiFactory implements Factory<PartLocationsApi> {
  private final PartsModules.Apis module;

  private final Provider<Retrofit> retrofitProvider;

  public PartsModules_Apis_ProvidesPartManufacturersV2ApiFactory(PartsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartLocationsApi get() {
    // Retrofit is resolved lazily here, so building the factory does not require Retrofit to exist
    // yet.
    return providesPartManufacturersV2Api(module, retrofitProvider.get());
  }

  public static PartsModules_Apis_ProvidesPartManufacturersV2ApiFactory create(PartsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    return new PartsModules_Apis_ProvidesPartManufacturersV2ApiFactory(module, retrofitProvider);
  }

  public static PartLocationsApi providesPartManufacturersV2Api(PartsModules.Apis instance,
      Retrofit retrofit) {
    // A null result from the module method causes checkNotNullFromProvides to throw
    // NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.providesPartManufacturersV2Api(retrofit));
  }
}
