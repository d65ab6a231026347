package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.api.VehicleAlertApi;

import retrofit2.Retrofit;

/**
 * Supplies the VehicleAlertApi that the module builds from the Retrofit held by the provider.
 */
public final class ApiModule_ProvideVehicleAlertApiFactory implements b_2<VehicleAlertApi> {
  private final ApiModule module;

  private final f<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleAlertApiFactory(ApiModule module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleAlertApi get() {
    // The provider is only read here, so building the factory does not require a Retrofit yet.
    return provideVehicleAlertApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleAlertApiFactory create(ApiModule module,
      f<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleAlertApiFactory(module, retrofitProvider);
  }

  public static VehicleAlertApi provideVehicleAlertApi(ApiModule instance, Retrofit retrofit) {
    return e.d(instance.provideVehicleAlertApi(retrofit));
  }
}
