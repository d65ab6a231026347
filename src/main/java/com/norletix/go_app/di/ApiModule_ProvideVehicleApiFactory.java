/*
 * Supplies a VehicleApi to Dagger through ApiModule.provideVehicleApi, built from a Retrofit
 * supplied by the stored provider. Work happens only in get() or in the static provideVehicleApi.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVehicleApiFactory implements Factory<VehicleApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleApi get() {
    // Every call asks the provider for a Retrofit and calls the module again. This class stores no
    // VehicleApi between calls.
    return provideVehicleApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleApiFactory(module, retrofitProvider);
  }

  public static VehicleApi provideVehicleApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleApi(retrofit));
  }
}
