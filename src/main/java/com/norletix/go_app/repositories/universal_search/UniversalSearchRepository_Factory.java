package com.norletix.go_app.repositories.universal_search;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.UniversalSearchApi;

/**
 * Single-dependency factory. The API is looked up again on each get().
 */
public final class UniversalSearchRepository_Factory implements b_2<UniversalSearchRepository> {
  private final f<UniversalSearchApi> apiProvider;

  public UniversalSearchRepository_Factory(f<UniversalSearchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UniversalSearchRepository get() {
    // Every call builds a separate repository instance, even when the provider hands back the same
    // API.
    return newInstance(apiProvider.get());
  }

  public static UniversalSearchRepository_Factory create(
      f<UniversalSearchApi> apiProvider) {
    return new UniversalSearchRepository_Factory(apiProvider);
  }

  public static UniversalSearchRepository newInstance(UniversalSearchApi api) {
    return new UniversalSearchRepository(api);
  }
}
