package com.norletix.go_app.repositories.part;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.PartCategoryApi;

public final class PartCategoryRepository_Factory implements b_2<PartCategoryRepository> {
  private final f<PartCategoryApi> apiProvider;

  public PartCategoryRepository_Factory(f<PartCategoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PartCategoryRepository get() {
    // No caching here: every get() call reads the provider and returns a new
    // PartCategoryRepository.
    return newInstance(apiProvider.get());
  }

  public static PartCategoryRepository_Factory create(f<PartCategoryApi> apiProvider) {
    return new PartCategoryRepository_Factory(apiProvider);
  }

  /**
   * Usable without a provider when the api is already at hand.
   */
  public static PartCategoryRepository newInstance(PartCategoryApi api) {
    return new PartCategoryRepository(api);
  }
}
