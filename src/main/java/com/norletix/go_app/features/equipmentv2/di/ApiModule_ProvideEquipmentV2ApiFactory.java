/*
 * Supplies EquipmentApi objects by having the stored ApiModule build one from a Retrofit. Each get
 * asks the Retrofit provider and then calls the static helper. The helper rejects a null returned
 * by the module.
 */
package com.norletix.go_app.features.equipmentv2.di;

import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideEquipmentV2ApiFactory implements Factory<EquipmentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEquipmentV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EquipmentApi get() {
    // Asks the Retrofit provider on every call, then passes the result to the module through the
    // helper below.
    return provideEquipmentV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideEquipmentV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEquipmentV2ApiFactory(module, retrofitProvider);
  }

  public static EquipmentApi provideEquipmentV2Api(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, and
    // otherwise returns the value as is.
    return Preconditions.checkNotNullFromProvides(instance.provideEquipmentV2Api(retrofit));
  }
}
