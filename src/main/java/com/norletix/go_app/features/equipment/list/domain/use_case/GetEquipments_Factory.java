/*
 * Creates GetEquipments use cases, each wrapping an EquipmentRepository obtained from the stored
 * provider at get() time and passed through newInstance to the constructor. create() and the
 * constructor do no work beyond keeping the provider.
 */
package com.norletix.go_app.features.equipment.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentRepository;

public final class GetEquipments_Factory implements Factory<GetEquipments> {
  private final Provider<EquipmentRepository> repositoryProvider;

  @Override
  public GetEquipments get() {
    return newInstance(repositoryProvider.get());
  }

  public GetEquipments_Factory(Provider<EquipmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetEquipments_Factory create(
      Provider<EquipmentRepository> repositoryProvider) {
    return new GetEquipments_Factory(repositoryProvider);
  }

  /**
   * Shared by get() and by callers that already have a repository.
   */
  public static GetEquipments newInstance(EquipmentRepository repository) {
    return new GetEquipments(repository);
  }
}
