/*
 * Supplies a VehicleTypeApi to Dagger by passing a Retrofit from retrofitProvider to
 * ApiModule.provideVehicleTypeApi. The constructor and create only store references.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleTypeApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVehicleTypeApiFactory implements Factory<VehicleTypeApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleTypeApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleTypeApi get() {
    // Each call fetches a Retrofit and asks the module for a new VehicleTypeApi. This factory
    // stores neither value.
    return provideVehicleTypeApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleTypeApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleTypeApiFactory(module, retrofitProvider);
  }

  public static VehicleTypeApi provideVehicleTypeApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides makes a null result from the module fail with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleTypeApi(retrofit));
  }
}
