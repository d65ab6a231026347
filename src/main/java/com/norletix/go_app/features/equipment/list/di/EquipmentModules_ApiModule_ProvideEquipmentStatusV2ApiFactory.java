/*
 * Supplies the EquipmentStatusApi binding: get() takes a Retrofit from the injected provider and
 * passes it, with the stored ApiModule, to the static provideEquipmentStatusV2Api, which asks the
 * module for the API and rejects a null result. create() and the constructor only keep the two
 * collaborators, and nothing is cached here, so each get() calls the module again.
 */
package com.norletix.go_app.features.equipment.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.equipment.list.data.remote.EquipmentStatusApi;

import retrofit2.Retrofit;

public final class EquipmentModules_ApiModule_ProvideEquipmentStatusV2ApiFactory implements Factory<EquipmentStatusApi> {
  private final EquipmentModules.ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  @Override
  public EquipmentStatusApi get() {
    // The Retrofit is requested on every call; whether it is one shared instance depends on the
    // scope of the provider passed in.
    return provideEquipmentStatusV2Api(module, retrofitProvider.get());
  }

  public EquipmentModules_ApiModule_ProvideEquipmentStatusV2ApiFactory(
      EquipmentModules.ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static EquipmentModules_ApiModule_ProvideEquipmentStatusV2ApiFactory create(
      EquipmentModules.ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new EquipmentModules_ApiModule_ProvideEquipmentStatusV2ApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already has a Retrofit can skip the factory; the module's result
   * passes through Preconditions.d before return.
   */
  public static EquipmentStatusApi provideEquipmentStatusV2Api(EquipmentModules.ApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a missing API fails while the
    // graph is built, not later at its first network call.
    return Preconditions.checkNotNullFromProvides(instance.provideEquipmentStatusV2Api(retrofit));
  }
}
