package com.norletix.go_app.features.parts.list.domain.use_case;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository;

/**
 * Each get() yields a new GetParts. It shares the PartsRepository type with GetPart and
 * UpdatePartUpc.
 */
public final class GetParts_Factory implements b_2<GetParts> {
  private final f<PartsRepository> repositoryProvider;

  public GetParts_Factory(f<PartsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetParts get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetParts_Factory create(f<PartsRepository> repositoryProvider) {
    return new GetParts_Factory(repositoryProvider);
  }

  /**
   * Direct construction from a PartsRepository already at hand.
   */
  public static GetParts newInstance(PartsRepository repository) {
    return new GetParts(repository);
  }
}
