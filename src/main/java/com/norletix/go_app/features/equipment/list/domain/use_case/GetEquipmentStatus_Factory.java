/*
 * Creates GetEquipmentStatus use cases from an EquipmentStatusRepository provider. get() fetches a
 * repository and hands it to newInstance, which calls the constructor; create() and the
 * constructor only keep the provider, so the repository is resolved lazily, once per get().
 */
package com.norletix.go_app.features.equipment.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentStatusRepository;

public final class GetEquipmentStatus_Factory implements Factory<GetEquipmentStatus> {
  private final Provider<EquipmentStatusRepository> repositoryProvider;

  @Override
  public GetEquipmentStatus get() {
    return newInstance(repositoryProvider.get());
  }

  public GetEquipmentStatus_Factory(Provider<EquipmentStatusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetEquipmentStatus_Factory create(
      Provider<EquipmentStatusRepository> repositoryProvider) {
    return new GetEquipmentStatus_Factory(repositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand, skipping the provider.
   */
  public static GetEquipmentStatus newInstance(EquipmentStatusRepository repository) {
    return new GetEquipmentStatus(repository);
  }
}
