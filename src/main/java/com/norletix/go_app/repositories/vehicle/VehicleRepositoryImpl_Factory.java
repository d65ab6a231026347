package com.norletix.go_app.repositories.vehicle;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.VehicleApi;
import com.norletix.go_app.core.data.repository.CacheRepository;
import com.norletix.go_app.models.AppDatabase;
import com.norletix.go_app.services.NetworkService;

/**
 * Holds five providers. The two VehicleApi providers share a type, so only their position tells
 * them apart.
 */
public final class VehicleRepositoryImpl_Factory implements b_2<VehicleRepositoryImpl> {
  private final f<VehicleApi> vehicleApiProvider;

  private final f<VehicleApi> vehicleApiIgnoreNullsProvider;

  private final f<AppDatabase> databaseProvider;

  private final f<NetworkService> networkServiceProvider;

  private final f<CacheRepository> cacheRepositoryProvider;

  public VehicleRepositoryImpl_Factory(f<VehicleApi> vehicleApiProvider,
      f<VehicleApi> vehicleApiIgnoreNullsProvider,
      f<AppDatabase> databaseProvider,
      f<NetworkService> networkServiceProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    this.vehicleApiProvider = vehicleApiProvider;
    // Swapping this with vehicleApiProvider would still compile, but each API would reach the
    // wrong constructor parameter.
    this.vehicleApiIgnoreNullsProvider = vehicleApiIgnoreNullsProvider;
    this.databaseProvider = databaseProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public VehicleRepositoryImpl get() {
    // Providers are asked left to right, and a new repository is returned on every call.
    return newInstance(vehicleApiProvider.get(), vehicleApiIgnoreNullsProvider.get(), databaseProvider.get(), networkServiceProvider.get(), cacheRepositoryProvider.get());
  }

  public static VehicleRepositoryImpl_Factory create(
      f<VehicleApi> vehicleApiProvider,
      f<VehicleApi> vehicleApiIgnoreNullsProvider,
      f<AppDatabase> databaseProvider,
      f<NetworkService> networkServiceProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    return new VehicleRepositoryImpl_Factory(vehicleApiProvider, vehicleApiIgnoreNullsProvider, databaseProvider, networkServiceProvider, cacheRepositoryProvider);
  }

  /**
   * The two VehicleApi parameters are positional: vehicleApi comes first and vehicleApiIgnoreNulls
   * second, matching the repository constructor.
   */
  public static VehicleRepositoryImpl newInstance(VehicleApi vehicleApi,
      VehicleApi vehicleApiIgnoreNulls, AppDatabase database, NetworkService networkService,
      CacheRepository cacheRepository) {
    return new VehicleRepositoryImpl(vehicleApi, vehicleApiIgnoreNulls, database, networkService, cacheRepository);
  }
}
