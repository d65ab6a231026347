/*
 * Supplies the EquipmentApi binding: the stored ApiModule turns a Retrofit, fetched from the
 * provider on each get(), into the API through the static provideEquipmentV2Api, which also
 * rejects a null result. create() and the constructor only capture the module and the provider; no
 * instance is held between calls.
 */
package com.norletix.go_app.features.equipment.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.equipment.list.data.remote.EquipmentApi;

import retrofit2.Retrofit;

public final class EquipmentModules_ApiModule_ProvideEquipmentV2ApiFactory implements Factory<EquipmentApi> {
  private final EquipmentModules.ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  @Override
  public EquipmentApi get() {
    // The provider is read at call time, not at construction, so Retrofit is only built once the
    // API is first needed.
    return provideEquipmentV2Api(module, retrofitProvider.get());
  }

  public EquipmentModules_ApiModule_ProvideEquipmentV2ApiFactory(
      EquipmentModules.ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static EquipmentModules_ApiModule_ProvideEquipmentV2ApiFactory create(
      EquipmentModules.ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new EquipmentModules_ApiModule_ProvideEquipmentV2ApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller with a Retrofit can skip the factory; the module's result passes through
   * Preconditions.d before return.
   */
  public static EquipmentApi provideEquipmentV2Api(EquipmentModules.ApiModule instance,
      Retrofit retrofit) {
    // Throws at injection time when the module yields null, keeping a null EquipmentApi out of
    // every consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideEquipmentV2Api(retrofit));
  }
}
