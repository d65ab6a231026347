/*
 * Builds the LastKnownLocationUseCases bundle for Dagger from providers of the vehicle and
 * equipment location use cases. create only stores both providers. get resolves the vehicle use
 * case first, then the equipment one, and newInstance passes them to the constructor in that
 * order, so each call yields a new bundle.
 */
package com.norletix.go_app.features.last_known_location.useCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LastKnownLocationUseCases_Factory implements Factory<LastKnownLocationUseCases> {
  private final Provider<FetchVehicleLocationUseCase> fetchVehicleLocationProvider;

  private final Provider<FetchEquipmentLocationUseCase> fetchEquipmentLocationProvider;

  public LastKnownLocationUseCases_Factory(
      Provider<FetchVehicleLocationUseCase> fetchVehicleLocationProvider,
      Provider<FetchEquipmentLocationUseCase> fetchEquipmentLocationProvider) {
    this.fetchVehicleLocationProvider = fetchVehicleLocationProvider;
    this.fetchEquipmentLocationProvider = fetchEquipmentLocationProvider;
  }

  @Override
  public LastKnownLocationUseCases get() {
    // The constructor expects the vehicle use case before the equipment one, so this order must
    // match it.
    return newInstance(fetchVehicleLocationProvider.get(), fetchEquipmentLocationProvider.get());
  }

  public static LastKnownLocationUseCases_Factory create(
      Provider<FetchVehicleLocationUseCase> fetchVehicleLocationProvider,
      Provider<FetchEquipmentLocationUseCase> fetchEquipmentLocationProvider) {
    return new LastKnownLocationUseCases_Factory(fetchVehicleLocationProvider, fetchEquipmentLocationProvider);
  }

  /**
   * Accepts ready use cases, so the bundle can be built without providers.
   */
  public static LastKnownLocationUseCases newInstance(
      FetchVehicleLocationUseCase fetchVehicleLocationUseCase,
      FetchEquipmentLocationUseCase fetchEquipmentLocationUseCase) {
    return new LastKnownLocationUseCases(fetchVehicleLocationUseCase, fetchEquipmentLocationUseCase);
  }
}
