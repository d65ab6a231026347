/*
 * Builds FetchEquipmentLocationUseCase objects for Dagger from an EquipmentRepository provider.
 * create only stores the provider. Each get call resolves the repository and passes it to
 * newInstance, which constructs a new use case, so this factory caches nothing.
 */
package com.norletix.go_app.features.last_known_location.useCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.equipment.EquipmentRepository;

public final class FetchEquipmentLocationUseCase_Factory implements Factory<FetchEquipmentLocationUseCase> {
  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  public FetchEquipmentLocationUseCase_Factory(
      Provider<EquipmentRepository> equipmentRepositoryProvider) {
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
  }

  @Override
  public FetchEquipmentLocationUseCase get() {
    return newInstance(equipmentRepositoryProvider.get());
  }

  public static FetchEquipmentLocationUseCase_Factory create(
      Provider<EquipmentRepository> equipmentRepositoryProvider) {
    return new FetchEquipmentLocationUseCase_Factory(equipmentRepositoryProvider);
  }

  /**
   * Takes a repository directly, skipping the provider.
   */
  public static FetchEquipmentLocationUseCase newInstance(EquipmentRepository equipmentRepository) {
    return new FetchEquipmentLocationUseCase(equipmentRepository);
  }
}
