/*
 * Supplies a VehicleRenewalTypeApi to Dagger by asking ApiModule.provideVehicleRenewalTypeApi to
 * build it from a Retrofit. The Retrofit comes from the provider stored at construction time and
 * is read only when get() runs.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleRenewalTypeApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVehicleRenewalTypeApiFactory implements Factory<VehicleRenewalTypeApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleRenewalTypeApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleRenewalTypeApi get() {
    // Every call asks retrofitProvider for a value and calls the module again. This class keeps no
    // VehicleRenewalTypeApi.
    return provideVehicleRenewalTypeApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleRenewalTypeApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleRenewalTypeApiFactory(module, retrofitProvider);
  }

  public static VehicleRenewalTypeApi provideVehicleRenewalTypeApi(ApiModule instance,
      Retrofit retrofit) {
    // A null return from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleRenewalTypeApi(retrofit));
  }
}
