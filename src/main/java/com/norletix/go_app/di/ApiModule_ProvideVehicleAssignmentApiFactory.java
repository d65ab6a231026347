package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.api.VehicleAssignmentApi;

import retrofit2.Retrofit;

/**
 * Supplies the VehicleAssignmentApi that the module builds from the Retrofit given by the injected
 * provider.
 */
public final class ApiModule_ProvideVehicleAssignmentApiFactory implements b_2<VehicleAssignmentApi> {
  private final ApiModule module;

  private final f<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleAssignmentApiFactory(ApiModule module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleAssignmentApi get() {
    // The provider and the module method are both invoked again on every call. This class keeps no
    // result.
    return provideVehicleAssignmentApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleAssignmentApiFactory create(ApiModule module,
      f<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleAssignmentApiFactory(module, retrofitProvider);
  }

  public static VehicleAssignmentApi provideVehicleAssignmentApi(ApiModule instance,
      Retrofit retrofit) {
    return e.d(instance.provideVehicleAssignmentApi(retrofit));
  }
}
