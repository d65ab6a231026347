/*
 * Builds MaintenanceProviderRepository instances for Dagger. The three providers are held from
 * construction, and each get() asks every provider for a current value and passes the results to
 * newInstance, which calls the repository constructor. Both create and the public constructor only
 * store the providers, so either can be used to obtain a factory.
 */
package com.norletix.go_app.repositories.shop_directory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.MaintenanceProviderApi;
import com.norletix.go_app.api.ServiceEntryApi;
import com.norletix.go_app.core.data.repository.CacheRepository;

public final class MaintenanceProviderRepository_Factory implements Factory<MaintenanceProviderRepository> {
  private final Provider<ServiceEntryApi> serviceEntryApiProvider;

  private final Provider<MaintenanceProviderApi> maintenanceProviderApiProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public MaintenanceProviderRepository_Factory(Provider<ServiceEntryApi> serviceEntryApiProvider,
      Provider<MaintenanceProviderApi> maintenanceProviderApiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.serviceEntryApiProvider = serviceEntryApiProvider;
    this.maintenanceProviderApiProvider = maintenanceProviderApiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public MaintenanceProviderRepository get() {
    // Providers are read on every call, not once in the constructor, so each get() yields a new
    // repository built from whatever the providers return at that moment.
    return newInstance(serviceEntryApiProvider.get(), maintenanceProviderApiProvider.get(), cacheRepositoryProvider.get());
  }

  public static MaintenanceProviderRepository_Factory create(
      Provider<ServiceEntryApi> serviceEntryApiProvider,
      Provider<MaintenanceProviderApi> maintenanceProviderApiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new MaintenanceProviderRepository_Factory(serviceEntryApiProvider, maintenanceProviderApiProvider, cacheRepositoryProvider);
  }

  /**
   * Argument order must match the repository constructor: service entry API, then maintenance
   * provider API, then the cache.
   */
  public static MaintenanceProviderRepository newInstance(ServiceEntryApi serviceEntryApi,
      MaintenanceProviderApi maintenanceProviderApi, CacheRepository cacheRepository) {
    return new MaintenanceProviderRepository(serviceEntryApi, maintenanceProviderApi, cacheRepository);
  }
}
