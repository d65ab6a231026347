package com.norletix.go_app.features.equipment.list.domain.use_case;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentRepository;

/**
 * Every get() builds a new GetEquipment. The repository type is shared with GetEquipments and
 * UpdateEquipment.
 */
public final class GetEquipment_Factory implements b_2<GetEquipment> {
  private final f<EquipmentRepository> repositoryProvider;

  @Override
  public GetEquipment get() {
    return newInstance(repositoryProvider.get());
  }

  public GetEquipment_Factory(f<EquipmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetEquipment_Factory create(
      f<EquipmentRepository> repositoryProvider) {
    return new GetEquipment_Factory(repositoryProvider);
  }

  /**
   * Usable without the factory when a repository is at hand.
   */
  public static GetEquipment newInstance(EquipmentRepository repository) {
    return new GetEquipment(repository);
  }
}
