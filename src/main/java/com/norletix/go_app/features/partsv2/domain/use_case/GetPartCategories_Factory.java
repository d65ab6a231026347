/*
 * Builds GetPartCategories use cases for Dagger. Each get() resolves a PartCategoriesRepository
 * from its provider and passes it to the GetPartCategories constructor through newInstance.
 */
package com.norletix.go_app.features.partsv2.domain.use_case;

import com.norletix.go_app.features.partsv2.domain.repository.PartCategoriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPartCategories_Factory implements Factory<GetPartCategories> {
  private final Provider<PartCategoriesRepository> repositoryProvider;

  public GetPartCategories_Factory(Provider<PartCategoriesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPartCategories get() {
    // A new use case object is created on every call, even when the provider hands back a shared
    // repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetPartCategories_Factory create(
      Provider<PartCategoriesRepository> repositoryProvider) {
    return new GetPartCategories_Factory(repositoryProvider);
  }

  /**
   * This is the direct constructor path for callers that already hold a repository.
   */
  public static GetPartCategories newInstance(PartCategoriesRepository repository) {
    return new GetPartCategories(repository);
  }
}
