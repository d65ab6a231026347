package com.norletix.go_app.repositories.vehicle_status;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.VehicleStatusApi;

/**
 * Each get() constructs a new VehicleStatusRepository around whatever API instance apiProvider
 * returns at that call.
 */
public final class VehicleStatusRepository_Factory implements b_2<VehicleStatusRepository> {
  private final f<VehicleStatusApi> apiProvider;

  public VehicleStatusRepository_Factory(f<VehicleStatusApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VehicleStatusRepository get() {
    return newInstance(apiProvider.get());
  }

  public static VehicleStatusRepository_Factory create(f<VehicleStatusApi> apiProvider) {
    return new VehicleStatusRepository_Factory(apiProvider);
  }

  public static VehicleStatusRepository newInstance(VehicleStatusApi api) {
    return new VehicleStatusRepository(api);
  }
}
