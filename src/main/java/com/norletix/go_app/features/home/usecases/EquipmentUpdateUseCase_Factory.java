package com.norletix.go_app.features.home.usecases;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.repositories.equipment.EquipmentRepository;

/**
 * Builds an EquipmentUpdateUseCase around the EquipmentRepository. The repository is fetched on
 * every get(), and each call yields a new use case.
 */
public final class EquipmentUpdateUseCase_Factory implements b_2<EquipmentUpdateUseCase> {
  private final f<EquipmentRepository> equipmentRepositoryProvider;

  public EquipmentUpdateUseCase_Factory(
      f<EquipmentRepository> equipmentRepositoryProvider) {
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
  }

  @Override
  public EquipmentUpdateUseCase get() {
    return newInstance(equipmentRepositoryProvider.get());
  }

  public static EquipmentUpdateUseCase_Factory create(
      f<EquipmentRepository> equipmentRepositoryProvider) {
    return new EquipmentUpdateUseCase_Factory(equipmentRepositoryProvider);
  }

  public static EquipmentUpdateUseCase newInstance(EquipmentRepository equipmentRepository) {
    return new EquipmentUpdateUseCase(equipmentRepository);
  }
}
