/*
 * Supplies EquipmentStatusApi objects by having the stored ApiModule build one from a Retrofit.
 * Each get takes the Retrofit from its provider and calls the static helper. The helper then
 * rejects a null result.
 */
package com.norletix.go_app.features.equipmentv2.di;

import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentStatusApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideEquipmentStatusV2ApiFactory implements Factory<EquipmentStatusApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEquipmentStatusV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EquipmentStatusApi get() {
    // The Retrofit provider is asked on every call, so each call makes a new request to the
    // module.
    return provideEquipmentStatusV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideEquipmentStatusV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEquipmentStatusV2ApiFactory(module, retrofitProvider);
  }

  public static EquipmentStatusApi provideEquipmentStatusV2Api(ApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // Otherwise it returns the value unchanged, so no null service reaches its users.
    return Preconditions.checkNotNullFromProvides(instance.provideEquipmentStatusV2Api(retrofit));
  }
}
