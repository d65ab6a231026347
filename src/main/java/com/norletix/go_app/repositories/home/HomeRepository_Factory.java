/*
 * Supplies HomeRepository objects to Dagger, which need both a HomeApi and a CacheRepository. The
 * factory stores a provider for each, and get resolves both before handing them to newInstance,
 * which calls the two-argument constructor.
 */
package com.norletix.go_app.repositories.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.HomeApi;
import com.norletix.go_app.core.data.repository.CacheRepository;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeApi> apiProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public HomeRepository_Factory(Provider<HomeApi> apiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public HomeRepository get() {
    // The api is resolved before the cache repository, matching the constructor's order; both
    // providers are queried on every call.
    return newInstance(apiProvider.get(), cacheRepositoryProvider.get());
  }

  public static HomeRepository_Factory create(Provider<HomeApi> apiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new HomeRepository_Factory(apiProvider, cacheRepositoryProvider);
  }

  /**
   * get relies on this, so the argument order here must stay in line with the constructor.
   */
  public static HomeRepository newInstance(HomeApi api, CacheRepository cacheRepository) {
    return new HomeRepository(api, cacheRepository);
  }
}
