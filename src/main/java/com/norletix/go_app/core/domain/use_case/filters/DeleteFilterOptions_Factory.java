package com.norletix.go_app.core.domain.use_case.filters;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.core.domain.repository.FilterSelectionsRepository;

/**
 * The repository is read from its provider on every get(), not when the factory is made. Each call
 * returns a new DeleteFilterOptions, and nothing is cached.
 */
public final class DeleteFilterOptions_Factory implements b_2<DeleteFilterOptions> {
  private final f<FilterSelectionsRepository> repositoryProvider;

  @Override
  public DeleteFilterOptions get() {
    return newInstance(repositoryProvider.get());
  }

  public DeleteFilterOptions_Factory(f<FilterSelectionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DeleteFilterOptions_Factory create(
      f<FilterSelectionsRepository> repositoryProvider) {
    return new DeleteFilterOptions_Factory(repositoryProvider);
  }

  public static DeleteFilterOptions newInstance(FilterSelectionsRepository repository) {
    return new DeleteFilterOptions(repository);
  }
}
