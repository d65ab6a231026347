package com.norletix.go_app.features.parts.list.domain.use_case;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository;

/**
 * Each get() builds a new UpdatePartUpc from a freshly fetched PartsRepository. No instance is
 * kept.
 */
public final class UpdatePartUpc_Factory implements b_2<UpdatePartUpc> {
  private final f<PartsRepository> partsRepositoryProvider;

  public UpdatePartUpc_Factory(f<PartsRepository> partsRepositoryProvider) {
    this.partsRepositoryProvider = partsRepositoryProvider;
  }

  @Override
  public UpdatePartUpc get() {
    return newInstance(partsRepositoryProvider.get());
  }

  public static UpdatePartUpc_Factory create(
      f<PartsRepository> partsRepositoryProvider) {
    return new UpdatePartUpc_Factory(partsRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a PartsRepository.
   */
  public static UpdatePartUpc newInstance(PartsRepository partsRepository) {
    return new UpdatePartUpc(partsRepository);
  }
}
