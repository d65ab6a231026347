package com.norletix.go_app.features.parts.list.domain.use_case;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.features.parts.list.domain.repository.PartCategoriesRepository;

/**
 * Each get() builds a new GetPartCategories. It depends only on the category repository, fetched
 * on every call.
 */
public final class GetPartCategories_Factory implements b_2<GetPartCategories> {
  private final f<PartCategoriesRepository> repositoryProvider;

  public GetPartCategories_Factory(f<PartCategoriesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPartCategories get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPartCategories_Factory create(
      f<PartCategoriesRepository> repositoryProvider) {
    return new GetPartCategories_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already holds.
   */
  public static GetPartCategories newInstance(PartCategoriesRepository repository) {
    return new GetPartCategories(repository);
  }
}
