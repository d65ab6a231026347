/*
 * Creates GetEquipment use cases over an EquipmentRepository. get() asks the stored provider for a
 * repository and passes it through newInstance to the constructor, so a new use case is made on
 * each call while repository sharing depends on that provider.
 */
package com.norletix.go_app.features.equipment.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentRepository;

public final class GetEquipment_Factory implements Factory<GetEquipment> {
  private final Provider<EquipmentRepository> repositoryProvider;

  @Override
  public GetEquipment get() {
    return newInstance(repositoryProvider.get());
  }

  public GetEquipment_Factory(Provider<EquipmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetEquipment_Factory create(
      Provider<EquipmentRepository> repositoryProvider) {
    return new GetEquipment_Factory(repositoryProvider);
  }

  /**
   * Constructs without any provider, given a ready repository.
   */
  public static GetEquipment newInstance(EquipmentRepository repository) {
    return new GetEquipment(repository);
  }
}
