/*
 * Supplies a VehicleApi to Dagger through ApiModule.provideVehicleApiIgnoreNull, which is a
 * separate module method from provideVehicleApi. The Retrofit input comes from the provider passed
 * to the constructor or to create.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVehicleApiIgnoreNullFactory implements Factory<VehicleApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleApiIgnoreNullFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleApi get() {
    // A Retrofit is requested from the provider on each call, and the module method runs anew each
    // time. No instance is held here.
    return provideVehicleApiIgnoreNull(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleApiIgnoreNullFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleApiIgnoreNullFactory(module, retrofitProvider);
  }

  public static VehicleApi provideVehicleApiIgnoreNull(ApiModule instance, Retrofit retrofit) {
    // The result is passed through checkNotNullFromProvides, so a null return throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleApiIgnoreNull(retrofit));
  }
}
