/*
 * Builds GetTireManagementOptionsUseCase from a TireRepository. create wraps a provider, and get
 * asks that provider for a repository on each call and hands it to newInstance, which calls the
 * constructor.
 */
package com.norletix.go_app.features.tires.domain.use_case;

import com.norletix.go_app.features.tires.domain.repository.TireRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTireManagementOptionsUseCase_Factory implements Factory<GetTireManagementOptionsUseCase> {
  private final Provider<TireRepository> repositoryProvider;

  public GetTireManagementOptionsUseCase_Factory(Provider<TireRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTireManagementOptionsUseCase get() {
    // Each get call produces a new use case object, so any sharing comes only from what the
    // repository provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetTireManagementOptionsUseCase_Factory create(
      Provider<TireRepository> repositoryProvider) {
    return new GetTireManagementOptionsUseCase_Factory(repositoryProvider);
  }

  public static GetTireManagementOptionsUseCase newInstance(TireRepository repository) {
    return new GetTireManagementOptionsUseCase(repository);
  }
}
