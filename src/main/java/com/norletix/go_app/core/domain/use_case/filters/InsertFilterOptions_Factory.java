/*
 * Builds InsertFilterOptions for a Dagger graph. Each get call asks the provider for a
 * FilterSelectionsRepository and wraps it in a new InsertFilterOptions through newInstance, so
 * every call yields a fresh object.
 */
package com.norletix.go_app.core.domain.use_case.filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.core.domain.repository.FilterSelectionsRepository;

public final class InsertFilterOptions_Factory implements Factory<InsertFilterOptions> {
  /**
   * Resolved on every get call; whether this repository is shared with the other filter use cases
   * depends on the provider's scope.
   */
  private final Provider<FilterSelectionsRepository> repositoryProvider;

  @Override
  public InsertFilterOptions get() {
    return newInstance(repositoryProvider.get());
  }

  public InsertFilterOptions_Factory(Provider<FilterSelectionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static InsertFilterOptions_Factory create(
      Provider<FilterSelectionsRepository> repositoryProvider) {
    return new InsertFilterOptions_Factory(repositoryProvider);
  }

  public static InsertFilterOptions newInstance(FilterSelectionsRepository repository) {
    return new InsertFilterOptions(repository);
  }
}
