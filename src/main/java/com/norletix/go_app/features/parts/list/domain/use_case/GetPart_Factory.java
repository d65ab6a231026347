/*
 * Supplies GetPart instances for Dagger from a PartsRepository provider. get() resolves the
 * repository and constructs a new GetPart through newInstance. GetParts and UpdatePartUpc are
 * built from the same repository type.
 */
package com.norletix.go_app.features.parts.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository;

public final class GetPart_Factory implements Factory<GetPart> {
  private final Provider<PartsRepository> repositoryProvider;

  public GetPart_Factory(Provider<PartsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPart get() {
    // A fresh GetPart is made on every call, and this factory caches nothing.
    return newInstance(repositoryProvider.get());
  }

  public static GetPart_Factory create(Provider<PartsRepository> repositoryProvider) {
    return new GetPart_Factory(repositoryProvider);
  }

  public static GetPart newInstance(PartsRepository repository) {
    return new GetPart(repository);
  }
}
