package com.norletix.go_app.repositories.vehicle_type;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.VehicleTypeApi;

/**
 * Each get() constructs a new VehicleTypeRepository around whatever API instance apiProvider
 * returns at that call.
 */
public final class VehicleTypeRepository_Factory implements b_2<VehicleTypeRepository> {
  private final f<VehicleTypeApi> apiProvider;

  public VehicleTypeRepository_Factory(f<VehicleTypeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VehicleTypeRepository get() {
    return newInstance(apiProvider.get());
  }

  public static VehicleTypeRepository_Factory create(f<VehicleTypeApi> apiProvider) {
    return new VehicleTypeRepository_Factory(apiProvider);
  }

  public static VehicleTypeRepository newInstance(VehicleTypeApi api) {
    return new VehicleTypeRepository(api);
  }
}
