package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.api.VehicleRenewalTypeApi;

import retrofit2.Retrofit;

/**
 * Supplies the VehicleRenewalTypeApi that the module builds from the Retrofit handed over by the
 * provider.
 */
public final class ApiModule_ProvideVehicleRenewalTypeApiFactory implements b_2<VehicleRenewalTypeApi> {
  private final ApiModule module;

  private final f<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleRenewalTypeApiFactory(ApiModule module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleRenewalTypeApi get() {
    // The provider is consulted on every call, so each get() may see a different Retrofit if the
    // provider returns one.
    return provideVehicleRenewalTypeApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleRenewalTypeApiFactory create(ApiModule module,
      f<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleRenewalTypeApiFactory(module, retrofitProvider);
  }

  public static VehicleRenewalTypeApi provideVehicleRenewalTypeApi(ApiModule instance,
      Retrofit retrofit) {
    return e.d(instance.provideVehicleRenewalTypeApi(retrofit));
  }
}
