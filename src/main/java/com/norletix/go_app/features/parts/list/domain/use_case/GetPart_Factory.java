package com.norletix.go_app.features.parts.list.domain.use_case;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository;

/**
 * Builds a new GetPart on every get(). The repository is fetched each time, with no caching here.
 */
public final class GetPart_Factory implements b_2<GetPart> {
  private final f<PartsRepository> repositoryProvider;

  public GetPart_Factory(f<PartsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPart get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPart_Factory create(f<PartsRepository> repositoryProvider) {
    return new GetPart_Factory(repositoryProvider);
  }

  /**
   * Direct construction from a PartsRepository already at hand.
   */
  public static GetPart newInstance(PartsRepository repository) {
    return new GetPart(repository);
  }
}
