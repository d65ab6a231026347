/*
 * Creates UniversalSearchRepository objects for Dagger. The search API provider is stored at
 * construction and resolved inside get(), and newInstance passes that value to the repository
 * constructor.
 */
package com.norletix.go_app.repositories.universal_search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.UniversalSearchApi;

public final class UniversalSearchRepository_Factory implements Factory<UniversalSearchRepository> {
  private final Provider<UniversalSearchApi> apiProvider;

  public UniversalSearchRepository_Factory(Provider<UniversalSearchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UniversalSearchRepository get() {
    return newInstance(apiProvider.get());
  }

  public static UniversalSearchRepository_Factory create(
      Provider<UniversalSearchApi> apiProvider) {
    return new UniversalSearchRepository_Factory(apiProvider);
  }

  /**
   * Direct construction path for callers that already have an API instance and need no provider.
   */
  public static UniversalSearchRepository newInstance(UniversalSearchApi api) {
    return new UniversalSearchRepository(api);
  }
}
