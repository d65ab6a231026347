/*
 * Builds GetPartCategories instances for Dagger from a PartCategoriesRepository provider. get()
 * resolves the repository at call time and wraps it in a new GetPartCategories through
 * newInstance. No use case is cached, so each get() returns a separate object that may share the
 * same repository.
 */
package com.norletix.go_app.features.parts.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.parts.list.domain.repository.PartCategoriesRepository;

public final class GetPartCategories_Factory implements Factory<GetPartCategories> {
  private final Provider<PartCategoriesRepository> repositoryProvider;

  public GetPartCategories_Factory(Provider<PartCategoriesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPartCategories get() {
    // The repository is requested on each call, so any scoping of the repository is decided by
    // that provider, not here.
    return newInstance(repositoryProvider.get());
  }

  public static GetPartCategories_Factory create(
      Provider<PartCategoriesRepository> repositoryProvider) {
    return new GetPartCategories_Factory(repositoryProvider);
  }

  public static GetPartCategories newInstance(PartCategoriesRepository repository) {
    return new GetPartCategories(repository);
  }
}
