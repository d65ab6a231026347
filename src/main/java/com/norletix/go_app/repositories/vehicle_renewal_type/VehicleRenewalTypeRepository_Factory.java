/*
 * Produces VehicleRenewalTypeRepository objects for Dagger by resolving the stored renewal type
 * API provider in get() and passing the result to newInstance for construction.
 */
package com.norletix.go_app.repositories.vehicle_renewal_type;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleRenewalTypeApi;

public final class VehicleRenewalTypeRepository_Factory implements Factory<VehicleRenewalTypeRepository> {
  private final Provider<VehicleRenewalTypeApi> apiProvider;

  public VehicleRenewalTypeRepository_Factory(Provider<VehicleRenewalTypeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VehicleRenewalTypeRepository get() {
    return newInstance(apiProvider.get());
  }

  public static VehicleRenewalTypeRepository_Factory create(
      Provider<VehicleRenewalTypeApi> apiProvider) {
    return new VehicleRenewalTypeRepository_Factory(apiProvider);
  }

  /**
   * Builds the repository straight from an existing API object, for use without any provider.
   */
  public static VehicleRenewalTypeRepository newInstance(VehicleRenewalTypeApi api) {
    return new VehicleRenewalTypeRepository(api);
  }
}
