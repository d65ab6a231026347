/*
 * Produces UpdatePartUpc instances for Dagger from a PartsRepository provider, the same repository
 * type that GetPart and GetParts use. get() resolves the repository each time and wraps it in a
 * new UpdatePartUpc. The factory holds only the provider and caches no instance.
 */
package com.norletix.go_app.features.parts.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository;

public final class UpdatePartUpc_Factory implements Factory<UpdatePartUpc> {
  private final Provider<PartsRepository> partsRepositoryProvider;

  public UpdatePartUpc_Factory(Provider<PartsRepository> partsRepositoryProvider) {
    this.partsRepositoryProvider = partsRepositoryProvider;
  }

  @Override
  public UpdatePartUpc get() {
    // The repository is looked up at call time, so an UpdatePartUpc built later may receive a
    // different repository if the provider is unscoped.
    return newInstance(partsRepositoryProvider.get());
  }

  public static UpdatePartUpc_Factory create(
      Provider<PartsRepository> partsRepositoryProvider) {
    return new UpdatePartUpc_Factory(partsRepositoryProvider);
  }

  public static UpdatePartUpc newInstance(PartsRepository partsRepository) {
    return new UpdatePartUpc(partsRepository);
  }
}
