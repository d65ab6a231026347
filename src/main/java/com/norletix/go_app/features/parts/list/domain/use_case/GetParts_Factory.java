/*
 * Builds GetParts objects for Dagger from a PartsRepository provider, the same dependency GetPart
 * and UpdatePartUpc take. Each get() resolves the provider and constructs a new GetParts through
 * newInstance.
 */
package com.norletix.go_app.features.parts.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository;

public final class GetParts_Factory implements Factory<GetParts> {
  private final Provider<PartsRepository> repositoryProvider;

  public GetParts_Factory(Provider<PartsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetParts get() {
    // Whether successive GetParts objects share one repository depends on the provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static GetParts_Factory create(Provider<PartsRepository> repositoryProvider) {
    return new GetParts_Factory(repositoryProvider);
  }

  public static GetParts newInstance(PartsRepository repository) {
    return new GetParts(repository);
  }
}
