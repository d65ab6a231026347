/*
 * Creates UpdateEquipment use cases over an EquipmentRepository, the same repository type the read
 * use cases take. get() resolves the repository from the stored provider and hands it to
 * newInstance, which calls the constructor, so each call yields a new use case.
 */
package com.norletix.go_app.features.equipment.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentRepository;

public final class UpdateEquipment_Factory implements Factory<UpdateEquipment> {
  private final Provider<EquipmentRepository> repositoryProvider;

  @Override
  public UpdateEquipment get() {
    return newInstance(repositoryProvider.get());
  }

  public UpdateEquipment_Factory(Provider<EquipmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateEquipment_Factory create(
      Provider<EquipmentRepository> repositoryProvider) {
    return new UpdateEquipment_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, skipping the provider.
   */
  public static UpdateEquipment newInstance(EquipmentRepository repository) {
    return new UpdateEquipment(repository);
  }
}
