/*
 * Supplies ServiceEntryRepository objects to Dagger, which need both the service-entry API and a
 * CacheRepository. Both providers are stored untouched at construction and resolved together in
 * get(), which passes the two results to newInstance in a fixed order.
 */
package com.norletix.go_app.repositories.service_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.ServiceEntryApi;
import com.norletix.go_app.core.data.repository.CacheRepository;

public final class ServiceEntryRepository_Factory implements Factory<ServiceEntryRepository> {
  private final Provider<ServiceEntryApi> serviceEntryApiProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public ServiceEntryRepository_Factory(
      Provider<ServiceEntryApi> serviceEntryApiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.serviceEntryApiProvider = serviceEntryApiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public ServiceEntryRepository get() {
    // Java evaluates arguments left to right, so the API provider is asked before the cache
    // provider on every call.
    return newInstance(serviceEntryApiProvider.get(), cacheRepositoryProvider.get());
  }

  public static ServiceEntryRepository_Factory create(
      Provider<ServiceEntryApi> serviceEntryApiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new ServiceEntryRepository_Factory(serviceEntryApiProvider, cacheRepositoryProvider);
  }

  /**
   * The parameter order follows the repository constructor, with the API first and the cache
   * second.
   */
  public static ServiceEntryRepository newInstance(ServiceEntryApi serviceEntryApi,
      CacheRepository cacheRepository) {
    return new ServiceEntryRepository(serviceEntryApi, cacheRepository);
  }
}
