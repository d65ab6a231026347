/*
 * Supplies PartCategoryRepository objects to Dagger, deferring the call to the category API
 * provider until get() so that building the factory itself performs no dependency lookup.
 */
package com.norletix.go_app.repositories.part;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.PartCategoryApi;

public final class PartCategoryRepository_Factory implements Factory<PartCategoryRepository> {
  private final Provider<PartCategoryApi> apiProvider;

  public PartCategoryRepository_Factory(Provider<PartCategoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PartCategoryRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Static entry point that wraps a provider without resolving it.
   */
  public static PartCategoryRepository_Factory create(Provider<PartCategoryApi> apiProvider) {
    return new PartCategoryRepository_Factory(apiProvider);
  }

  public static PartCategoryRepository newInstance(PartCategoryApi api) {
    return new PartCategoryRepository(api);
  }
}
