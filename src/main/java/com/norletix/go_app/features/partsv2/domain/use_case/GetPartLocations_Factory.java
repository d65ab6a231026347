/*
 * Builds GetPartLocations use cases. Each get() resolves a PartLocationsRepository from its
 * provider and wraps it in a new GetPartLocations through newInstance.
 */
package com.norletix.go_app.features.partsv2.domain.use_case;

import com.norletix.go_app.features.partsv2.domain.repository.PartLocationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPartLocations_Factory implements Factory<GetPartLocations> {
  private final Provider<PartLocationsRepository> repositoryProvider;

  public GetPartLocations_Factory(Provider<PartLocationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPartLocations get() {
    // The repository is resolved per call, so the use case gets whatever instance the binding's
    // scope yields at that moment.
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
