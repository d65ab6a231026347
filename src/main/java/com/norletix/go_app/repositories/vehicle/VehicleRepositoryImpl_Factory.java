/*
 * Assembles VehicleRepositoryImpl for Dagger from five providers: two vehicle API providers, the
 * app database, the network service and the cache repository. get() resolves all five in
 * declaration order and passes them by position to newInstance, which invokes the implementation
 * constructor. create and the constructor only store the providers.
 */
package com.norletix.go_app.repositories.vehicle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleApi;
import com.norletix.go_app.core.data.repository.CacheRepository;
import com.norletix.go_app.models.AppDatabase;
import com.norletix.go_app.services.NetworkService;

public final class VehicleRepositoryImpl_Factory implements Factory<VehicleRepositoryImpl> {
  private final Provider<VehicleApi> vehicleApiProvider;

  /**
   * Has the same type as vehicleApiProvider, so the two are told apart only by position; swapping
   * them in any call here would still compile yet hand each API to the wrong constructor
   * parameter.
   */
  private final Provider<VehicleApi> vehicleApiIgnoreNullsProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public VehicleRepositoryImpl_Factory(Provider<VehicleApi> vehicleApiProvider,
      Provider<VehicleApi> vehicleApiIgnoreNullsProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.vehicleApiProvider = vehicleApiProvider;
    this.vehicleApiIgnoreNullsProvider = vehicleApiIgnoreNullsProvider;
    this.databaseProvider = databaseProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public VehicleRepositoryImpl get() {
    // A new implementation object is built on each call from freshly resolved provider values.
    return newInstance(vehicleApiProvider.get(), vehicleApiIgnoreNullsProvider.get(), databaseProvider.get(), networkServiceProvider.get(), cacheRepositoryProvider.get());
  }

  public static VehicleRepositoryImpl_Factory create(
      Provider<VehicleApi> vehicleApiProvider,
      Provider<VehicleApi> vehicleApiIgnoreNullsProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new VehicleRepositoryImpl_Factory(vehicleApiProvider, vehicleApiIgnoreNullsProvider, databaseProvider, networkServiceProvider, cacheRepositoryProvider);
  }

  /**
   * Parameter order mirrors the constructor, with the plain API before the ignore-nulls API.
   */
  public static VehicleRepositoryImpl newInstance(VehicleApi vehicleApi,
      VehicleApi vehicleApiIgnoreNulls, AppDatabase database, NetworkService networkService,
      CacheRepository cacheRepository) {
    return new VehicleRepositoryImpl(vehicleApi, vehicleApiIgnoreNulls, database, networkService, cacheRepository);
  }
}
