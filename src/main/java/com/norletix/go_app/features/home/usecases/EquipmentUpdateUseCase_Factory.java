/*
 * Creates an EquipmentUpdateUseCase around an EquipmentRepository, fetching the repository from
 * its provider on each get() and handing it to the constructor through newInstance.
 */
package com.norletix.go_app.features.home.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go_app.repositories.equipment.EquipmentRepository;

public final class EquipmentUpdateUseCase_Factory implements Factory<EquipmentUpdateUseCase> {
  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  public EquipmentUpdateUseCase_Factory(
      Provider<EquipmentRepository> equipmentRepositoryProvider) {
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
  }

  @Override
  public EquipmentUpdateUseCase get() {
    return newInstance(equipmentRepositoryProvider.get());
  }

  public static EquipmentUpdateUseCase_Factory create(
      Provider<EquipmentRepository> equipmentRepositoryProvider) {
    return new EquipmentUpdateUseCase_Factory(equipmentRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository construct the use case without going through a
   * provider.
   */
  public static EquipmentUpdateUseCase newInstance(EquipmentRepository equipmentRepository) {
    return new EquipmentUpdateUseCase(equipmentRepository);
  }
}
