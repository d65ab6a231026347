/*
 * Obtains a PartCategoriesApi for Dagger by calling providesPartCategoryV2Api on a
 * PartsModules.Apis instance with a Retrofit object from a provider. The module instance is held
 * directly, not through a provider. Each get() asks the Retrofit provider for a value, and no API
 * object is cached.
 */
package com.norletix.go_app.features.parts.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.parts.list.data.remote.PartCategoriesApi;

import retrofit2.Retrofit;

public final class PartsModules_Apis_ProvidesPartCategoryV2ApiFactory implements Factory<PartCategoriesApi> {
  private final PartsModules.Apis module;

  private final Provider<Retrofit> retrofitProvider;

  public PartsModules_Apis_ProvidesPartCategoryV2ApiFactory(PartsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartCategoriesApi get() {
    // A Retrofit instance is fetched on every call, so the module method runs again each time
    // get() is invoked.
    return providesPartCategoryV2Api(module, retrofitProvider.get());
  }

  public static PartsModules_Apis_ProvidesPartCategoryV2ApiFactory create(PartsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    return new PartsModules_Apis_ProvidesPartCategoryV2ApiFactory(module, retrofitProvider);
  }

  public static PartCategoriesApi providesPartCategoryV2Api(PartsModules.Apis instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null API never reaches the repository factories.
    return Preconditions.checkNotNullFromProvides(instance.providesPartCategoryV2Api(retrofit));
  }
}
