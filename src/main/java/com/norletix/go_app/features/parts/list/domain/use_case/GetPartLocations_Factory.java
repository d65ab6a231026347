/*
 * Creates GetPartLocations objects for Dagger from a PartLocationsRepository provider. get() asks
 * the provider for a repository and passes it to newInstance, which calls the constructor. Each
 * call builds a new use case, and the factory stores only the provider.
 */
package com.norletix.go_app.features.parts.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.parts.list.domain.repository.PartLocationsRepository;

public final class GetPartLocations_Factory implements Factory<GetPartLocations> {
  private final Provider<PartLocationsRepository> repositoryProvider;

  public GetPartLocations_Factory(Provider<PartLocationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPartLocations get() {
    // The provider is resolved here, not when the factory is constructed, which lets the
    // repository be created lazily.
    return newInstance(repositoryProvider.get());
  }

  public static GetPartLocations_Factory create(
      Provider<PartLocationsRepository> repositoryProvider) {
    return new GetPartLocations_Factory(repositoryProvider);
  }

  public static GetPartLocations newInstance(PartLocationsRepository repository) {
    return new GetPartLocations(repository);
  }
}
