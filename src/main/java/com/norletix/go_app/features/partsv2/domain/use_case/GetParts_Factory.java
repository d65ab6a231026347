/*
 * Builds GetParts use cases. get() resolves a PartsRepository from its provider and passes it to
 * the GetParts constructor through newInstance.
 */
package com.norletix.go_app.features.partsv2.domain.use_case;

import com.norletix.go_app.features.partsv2.domain.repository.PartsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParts_Factory implements Factory<GetParts> {
  private final Provider<PartsRepository> repositoryProvider;

  public GetParts_Factory(Provider<PartsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetParts get() {
    // Each call yields a fresh GetParts object. The repository itself may be shared, depending on
    // its binding.
    return newInstance(repositoryProvider.get());
  }

  public static GetParts_Factory create(Provider<PartsRepository> repositoryProvider) {
    return new GetParts_Factory(repositoryProvider);
  }

  public static GetParts newInstance(PartsRepository repository) {
    return new GetParts(repository);
  }
}
