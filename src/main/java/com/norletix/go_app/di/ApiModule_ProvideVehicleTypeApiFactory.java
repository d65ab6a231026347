package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.api.VehicleTypeApi;

import retrofit2.Retrofit;

/**
 * Supplies the VehicleTypeApi that the module builds from the Retrofit given by the provider.
 */
public final class ApiModule_ProvideVehicleTypeApiFactory implements b_2<VehicleTypeApi> {
  private final ApiModule module;

  private final f<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleTypeApiFactory(ApiModule module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleTypeApi get() {
    // Each call reads the provider and calls the module again, because no instance is retained
    // here.
    return provideVehicleTypeApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleTypeApiFactory create(ApiModule module,
      f<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleTypeApiFactory(module, retrofitProvider);
  }

  public static VehicleTypeApi provideVehicleTypeApi(ApiModule instance, Retrofit retrofit) {
    return e.d(instance.provideVehicleTypeApi(retrofit));
  }
}
