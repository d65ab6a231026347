/*
 * Supplies a VehicleAlertApi to Dagger by handing a Retrofit from retrofitProvider to
 * ApiModule.provideVehicleAlertApi. The constructor stores both references, and create does
 * nothing beyond calling it.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleAlertApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVehicleAlertApiFactory implements Factory<VehicleAlertApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleAlertApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleAlertApi get() {
    // Retrofit is resolved lazily at this point, once per call. The module is re-invoked each
    // time, because nothing is cached here.
    return provideVehicleAlertApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleAlertApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleAlertApiFactory(module, retrofitProvider);
  }

  public static VehicleAlertApi provideVehicleAlertApi(ApiModule instance, Retrofit retrofit) {
    // A null return from the module method throws a NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleAlertApi(retrofit));
  }
}
