/*
 * Supplies a VehicleStatusApi by asking an ApiModule object to build it from a Retrofit. The
 * module object is stored as is, while the Retrofit stays behind a provider and is fetched only
 * when get() runs. The static providesVehicleStatusesV2Api does the actual module call.
 */
package com.norletix.go_app.features.vehiclesv2.di;

import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleStatusApi;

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
public final class ApiModule_ProvidesVehicleStatusesV2ApiFactory implements Factory<VehicleStatusApi> {
  // The module object passed to create; the same object serves every get() call.
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesVehicleStatusesV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleStatusApi get() {
    return providesVehicleStatusesV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesVehicleStatusesV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesVehicleStatusesV2ApiFactory(module, retrofitProvider);
  }

  public static VehicleStatusApi providesVehicleStatusesV2Api(ApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a successful get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesVehicleStatusesV2Api(retrofit));
  }
}
