/*
 * Builds VehicleStatusRepository instances for Dagger by taking a VehicleStatusApi from the
 * supplied provider and passing it to the repository constructor.
 */
package com.norletix.go_app.repositories.vehicle_status;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleStatusApi;

public final class VehicleStatusRepository_Factory implements Factory<VehicleStatusRepository> {
  private final Provider<VehicleStatusApi> apiProvider;

  public VehicleStatusRepository_Factory(Provider<VehicleStatusApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VehicleStatusRepository get() {
    // Nothing is cached here, so each get call constructs a new repository and asks the provider
    // for its api at that moment.
    return newInstance(apiProvider.get());
  }

  public static VehicleStatusRepository_Factory create(Provider<VehicleStatusApi> apiProvider) {
    return new VehicleStatusRepository_Factory(apiProvider);
  }

  public static VehicleStatusRepository newInstance(VehicleStatusApi api) {
    return new VehicleStatusRepository(api);
  }
}
