/*
 * Supplies EquipmentTypeApi objects by asking the held ApiModule to build one from a Retrofit.
 * Each get takes the Retrofit from its provider and calls the static helper. The helper checks the
 * module's result against null.
 */
package com.norletix.go_app.features.equipmentv2.di;

import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentTypeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideEquipmentTypeV2ApiFactory implements Factory<EquipmentTypeApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEquipmentTypeV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EquipmentTypeApi get() {
    // The Retrofit provider is read again on each call. The module method is also called again
    // each time, and nothing is cached here.
    return provideEquipmentTypeV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideEquipmentTypeV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEquipmentTypeV2ApiFactory(module, retrofitProvider);
  }

  public static EquipmentTypeApi provideEquipmentTypeV2Api(ApiModule instance, Retrofit retrofit) {
    // A null from the module method ends in a NullPointerException here, so get returns only
    // non-null values.
    return Preconditions.checkNotNullFromProvides(instance.provideEquipmentTypeV2Api(retrofit));
  }
}
