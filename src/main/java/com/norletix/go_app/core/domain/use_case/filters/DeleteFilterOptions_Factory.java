/*
 * Builds DeleteFilterOptions for a Dagger graph. Each get call asks the provider for a
 * FilterSelectionsRepository and wraps it in a new DeleteFilterOptions through newInstance, so
 * every call yields a fresh object.
 */
package com.norletix.go_app.core.domain.use_case.filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.core.domain.repository.FilterSelectionsRepository;

public final class DeleteFilterOptions_Factory implements Factory<DeleteFilterOptions> {
  /**
   * Resolved on every get call; whether the same repository is shared with the other filter use
   * cases depends on the provider's scope.
   */
  private final Provider<FilterSelectionsRepository> repositoryProvider;

  @Override
  public DeleteFilterOptions get() {
    return newInstance(repositoryProvider.get());
  }

  public DeleteFilterOptions_Factory(Provider<FilterSelectionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DeleteFilterOptions_Factory create(
      Provider<FilterSelectionsRepository> repositoryProvider) {
    return new DeleteFilterOptions_Factory(repositoryProvider);
  }

  public static DeleteFilterOptions newInstance(FilterSelectionsRepository repository) {
    return new DeleteFilterOptions(repository);
  }
}
