/*
 * Creates GetEquipmentTypes use cases backed by an EquipmentTypeRepository. The stored provider is
 * only queried inside get(), which passes the repository to newInstance and from there to the use
 * case constructor; each call returns a new use case.
 */
package com.norletix.go_app.features.equipment.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentTypeRepository;

public final class GetEquipmentTypes_Factory implements Factory<GetEquipmentTypes> {
  private final Provider<EquipmentTypeRepository> repositoryProvider;

  @Override
  public GetEquipmentTypes get() {
    return newInstance(repositoryProvider.get());
  }

  public GetEquipmentTypes_Factory(Provider<EquipmentTypeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetEquipmentTypes_Factory create(
      Provider<EquipmentTypeRepository> repositoryProvider) {
    return new GetEquipmentTypes_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that hold a repository rather than a provider.
   */
  public static GetEquipmentTypes newInstance(EquipmentTypeRepository repository) {
    return new GetEquipmentTypes(repository);
  }
}
