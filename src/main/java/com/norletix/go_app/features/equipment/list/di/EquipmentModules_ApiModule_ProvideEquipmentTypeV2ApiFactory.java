package com.norletix.go_app.features.equipment.list.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.features.equipment.list.data.remote.EquipmentTypeApi;

import retrofit2.Retrofit;

/**
 * Each get() reads the Retrofit provider again and builds the type API; the factory keeps only the
 * module and the provider.
 */
public final class EquipmentModules_ApiModule_ProvideEquipmentTypeV2ApiFactory implements b_2<EquipmentTypeApi> {
  private final EquipmentModules.ApiModule module;

  private final f<Retrofit> retrofitProvider;

  @Override
  public EquipmentTypeApi get() {
    return provideEquipmentTypeV2Api(module, retrofitProvider.get());
  }

  public EquipmentModules_ApiModule_ProvideEquipmentTypeV2ApiFactory(
      EquipmentModules.ApiModule module, f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static EquipmentModules_ApiModule_ProvideEquipmentTypeV2ApiFactory create(
      EquipmentModules.ApiModule module, f<Retrofit> retrofitProvider) {
    return new EquipmentModules_ApiModule_ProvideEquipmentTypeV2ApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already has a Retrofit can skip the factory; the module's result
   * passes through e.d before return.
   */
  public static EquipmentTypeApi provideEquipmentTypeV2Api(EquipmentModules.ApiModule instance,
      Retrofit retrofit) {
    return e.d(instance.provideEquipmentTypeV2Api(retrofit));
  }
}
