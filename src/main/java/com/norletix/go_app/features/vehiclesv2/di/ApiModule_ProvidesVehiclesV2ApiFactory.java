/*
 * Hands out a VehicleApi that an ApiModule object creates from a Retrofit. The Retrofit is taken
 * from its provider on each get(), then passed with the stored module to the static
 * providesVehiclesV2Api.
 */
package com.norletix.go_app.features.vehiclesv2.di;

import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleApi;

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
public final class ApiModule_ProvidesVehiclesV2ApiFactory implements Factory<VehicleApi> {
  // Kept as the module object itself, not a provider.
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesVehiclesV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleApi get() {
    // Any exception from the Retrofit provider propagates before the module method is called.
    return providesVehiclesV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesVehiclesV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesVehiclesV2ApiFactory(module, retrofitProvider);
  }

  public static VehicleApi providesVehiclesV2Api(ApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null, so a VehicleApi is returned only
    // when the module method produced one.
    return Preconditions.checkNotNullFromProvides(instance.providesVehiclesV2Api(retrofit));
  }
}
