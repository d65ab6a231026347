package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.api.VehicleStatusApi;

import retrofit2.Retrofit;

/**
 * Supplies the VehicleStatusApi that the module builds from the Retrofit given by the provider.
 */
public final class ApiModule_ProvideVehicleStatusApiFactory implements b_2<VehicleStatusApi> {
  private final ApiModule module;

  private final f<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleStatusApiFactory(ApiModule module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleStatusApi get() {
    // The Retrofit is requested at call time, not in the constructor, and the built API is not
    // stored.
    return provideVehicleStatusApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleStatusApiFactory create(ApiModule module,
      f<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleStatusApiFactory(module, retrofitProvider);
  }

  public static VehicleStatusApi provideVehicleStatusApi(ApiModule instance, Retrofit retrofit) {
    return e.d(instance.provideVehicleStatusApi(retrofit));
  }
}
