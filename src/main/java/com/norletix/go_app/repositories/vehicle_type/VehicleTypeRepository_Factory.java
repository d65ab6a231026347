/*
 * Builds VehicleTypeRepository instances for Dagger by taking a VehicleTypeApi from the supplied
 * provider and passing it to the repository constructor.
 */
package com.norletix.go_app.repositories.vehicle_type;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleTypeApi;

public final class VehicleTypeRepository_Factory implements Factory<VehicleTypeRepository> {
  private final Provider<VehicleTypeApi> apiProvider;

  public VehicleTypeRepository_Factory(Provider<VehicleTypeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VehicleTypeRepository get() {
    // Each call builds a fresh repository; the factory holds only the provider, never a
    // repository, so any sharing comes from how the provider is bound.
    return newInstance(apiProvider.get());
  }

  public static VehicleTypeRepository_Factory create(Provider<VehicleTypeApi> apiProvider) {
    return new VehicleTypeRepository_Factory(apiProvider);
  }

  public static VehicleTypeRepository newInstance(VehicleTypeApi api) {
    return new VehicleTypeRepository(api);
  }
}
