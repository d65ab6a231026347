/*
 * Supplies the PartCategoriesApi binding. It delegates to ApiModule.providesPartCategoryV2Api with
 * a Retrofit instance resolved from the provider on each get(). The module object is stored once
 * and reused for every call.
 */
package com.norletix.go_app.features.partsv2.di;

import com.norletix.go_app.features.partsv2.data.remote.PartCategoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesPartCategoryV2ApiFactory implements Factory<PartCategoriesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesPartCategoryV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartCategoriesApi get() {
    // Retrofit is fetched lazily here rather than in the constructor, so the factory can exist
    // before the Retrofit binding is ready.
    return providesPartCategoryV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesPartCategoryV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesPartCategoryV2ApiFactory(module, retrofitProvider);
  }

  public static PartCategoriesApi providesPartCategoryV2Api(ApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // This stops a null API from being passed on to repositories.
    return Preconditions.checkNotNullFromProvides(instance.providesPartCategoryV2Api(retrofit));
  }
}
