/*
 * Yields a VehicleTypeApi built by an ApiModule object from a Retrofit. Construction stores the
 * module and a Retrofit provider. Each get() fetches the Retrofit and calls the static
 * providesVehicleTypesV2Api, which delegates to the module and checks its result.
 */
package com.norletix.go_app.features.vehiclesv2.di;

import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleTypeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ApiModule_ProvidesVehicleTypesV2ApiFactory implements Factory<VehicleTypeApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesVehicleTypesV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleTypeApi get() {
    // The Retrofit provider is queried on every get(), not once at construction.
    return providesVehicleTypesV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesVehicleTypesV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesVehicleTypesV2ApiFactory(module, retrofitProvider);
  }

  public static VehicleTypeApi providesVehicleTypesV2Api(ApiModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here rather than a null handed
    // to consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesVehicleTypesV2Api(retrofit));
  }
}
