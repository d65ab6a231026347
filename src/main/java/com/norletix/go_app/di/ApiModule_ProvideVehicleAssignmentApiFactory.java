/*
 * Supplies a VehicleAssignmentApi to Dagger by passing a Retrofit to
 * ApiModule.provideVehicleAssignmentApi. The factory only holds the module and the Retrofit
 * provider. Construction is cheap, and building happens in get().
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleAssignmentApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVehicleAssignmentApiFactory implements Factory<VehicleAssignmentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleAssignmentApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleAssignmentApi get() {
    // The Retrofit is fetched from the provider on each call, and the module is called again. This
    // factory keeps no VehicleAssignmentApi.
    return provideVehicleAssignmentApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleAssignmentApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleAssignmentApiFactory(module, retrofitProvider);
  }

  public static VehicleAssignmentApi provideVehicleAssignmentApi(ApiModule instance,
      Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleAssignmentApi(retrofit));
  }
}
