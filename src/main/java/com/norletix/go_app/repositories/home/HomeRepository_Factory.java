package com.norletix.go_app.repositories.home;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.HomeApi;
import com.norletix.go_app.core.data.repository.CacheRepository;

public final class HomeRepository_Factory implements b_2<HomeRepository> {
  private final f<HomeApi> apiProvider;

  private final f<CacheRepository> cacheRepositoryProvider;

  public HomeRepository_Factory(f<HomeApi> apiProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public HomeRepository get() {
    // Both providers are read on every call, api first and then cache, and a new HomeRepository is
    // built from the pair.
    return newInstance(apiProvider.get(), cacheRepositoryProvider.get());
  }

  public static HomeRepository_Factory create(f<HomeApi> apiProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    return new HomeRepository_Factory(apiProvider, cacheRepositoryProvider);
  }

  /**
   * The api and cache are passed in constructor order, without checks.
   */
  public static HomeRepository newInstance(HomeApi api, CacheRepository cacheRepository) {
    return new HomeRepository(api, cacheRepository);
  }
}
