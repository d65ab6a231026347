/*
 * Builds UpdatePartUpc use cases. get() resolves a PartsRepository from its provider and passes it
 * to a new UpdatePartUpc through newInstance.
 */
package com.norletix.go_app.features.partsv2.domain.use_case;

import com.norletix.go_app.features.partsv2.domain.repository.PartsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePartUpc_Factory implements Factory<UpdatePartUpc> {
  private final Provider<PartsRepository> partsRepositoryProvider;

  public UpdatePartUpc_Factory(Provider<PartsRepository> partsRepositoryProvider) {
    this.partsRepositoryProvider = partsRepositoryProvider;
  }

  @Override
  public UpdatePartUpc get() {
    // The repository comes from the same PartsRepository binding used by GetPart and GetParts, so
    // any scope placed on it applies to all three.
    return newInstance(partsRepositoryProvider.get());
  }

  public static UpdatePartUpc_Factory create(Provider<PartsRepository> partsRepositoryProvider) {
    return new UpdatePartUpc_Factory(partsRepositoryProvider);
  }

  public static UpdatePartUpc newInstance(PartsRepository partsRepository) {
    return new UpdatePartUpc(partsRepository);
  }
}
