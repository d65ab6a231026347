/*
 * Builds an AssetSearchUseCase that receives the session together with the vehicle, part and
 * equipment repositories. get() pulls each dependency from its provider at call time and passes
 * them to newInstance, which simply calls the constructor.
 */
package com.norletix.go_app.features.home.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class AssetSearchUseCase_Factory implements Factory<AssetSearchUseCase> {
  private final Provider<SessionService> sessionProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  public AssetSearchUseCase_Factory(Provider<SessionService> sessionProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
  }

  @Override
  public AssetSearchUseCase get() {
    // The four provider calls run left to right in Java, so providers with side effects are
    // triggered in session, vehicle, part, equipment order; this order must also match
    // newInstance's parameters.
    return newInstance(sessionProvider.get(), vehicleRepositoryProvider.get(), partRepositoryProvider.get(), equipmentRepositoryProvider.get());
  }

  public static AssetSearchUseCase_Factory create(Provider<SessionService> sessionProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider) {
    return new AssetSearchUseCase_Factory(sessionProvider, vehicleRepositoryProvider, partRepositoryProvider, equipmentRepositoryProvider);
  }

  public static AssetSearchUseCase newInstance(SessionService session,
      VehicleRepository vehicleRepository, PartRepository partRepository,
      EquipmentRepository equipmentRepository) {
    // Each call constructs a new use case; this factory itself does no caching.
    return new AssetSearchUseCase(session, vehicleRepository, partRepository, equipmentRepository);
  }
}
