/*
 * Supplies a VehicleStatusApi to Dagger through ApiModule.provideVehicleStatusApi, using a
 * Retrofit from the stored provider. Creating the factory builds nothing, and the API object is
 * produced only by get() or by the static helper.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleStatusApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVehicleStatusApiFactory implements Factory<VehicleStatusApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleStatusApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleStatusApi get() {
    // The Retrofit is resolved on each call, and the module method runs each time. There is no
    // caching in this class.
    return provideVehicleStatusApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleStatusApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleStatusApiFactory(module, retrofitProvider);
  }

  public static VehicleStatusApi provideVehicleStatusApi(ApiModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleStatusApi(retrofit));
  }
}
