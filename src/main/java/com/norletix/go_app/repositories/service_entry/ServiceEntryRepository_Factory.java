package com.norletix.go_app.repositories.service_entry;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.ServiceEntryApi;
import com.norletix.go_app.core.data.repository.CacheRepository;

public final class ServiceEntryRepository_Factory implements b_2<ServiceEntryRepository> {
  private final f<ServiceEntryApi> serviceEntryApiProvider;

  /**
   * Read alongside the api on each get(). Both are needed before the repository can be built.
   */
  private final f<CacheRepository> cacheRepositoryProvider;

  public ServiceEntryRepository_Factory(
      f<ServiceEntryApi> serviceEntryApiProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    this.serviceEntryApiProvider = serviceEntryApiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public ServiceEntryRepository get() {
    // The api comes first and the cache second, matching the constructor. Swapping the two
    // providers in create would not compile.
    return newInstance(serviceEntryApiProvider.get(), cacheRepositoryProvider.get());
  }

  public static ServiceEntryRepository_Factory create(
      f<ServiceEntryApi> serviceEntryApiProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    return new ServiceEntryRepository_Factory(serviceEntryApiProvider, cacheRepositoryProvider);
  }

  public static ServiceEntryRepository newInstance(ServiceEntryApi serviceEntryApi,
      CacheRepository cacheRepository) {
    return new ServiceEntryRepository(serviceEntryApi, cacheRepository);
  }
}
