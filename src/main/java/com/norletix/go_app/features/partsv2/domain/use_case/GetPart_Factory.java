/*
 * Builds GetPart use cases from a PartsRepository provider. get() resolves the repository and
 * constructs a new GetPart around it.
 */
package com.norletix.go_app.features.partsv2.domain.use_case;

import com.norletix.go_app.features.partsv2.domain.repository.PartsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPart_Factory implements Factory<GetPart> {
  private final Provider<PartsRepository> repositoryProvider;

  public GetPart_Factory(Provider<PartsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPart get() {
    // GetPart, GetParts and UpdatePartUpc all take a PartsRepository. Whether they share one
    // depends on how that binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetPart_Factory create(Provider<PartsRepository> repositoryProvider) {
    return new GetPart_Factory(repositoryProvider);
  }

  public static GetPart newInstance(PartsRepository repository) {
    return new GetPart(repository);
  }
}
