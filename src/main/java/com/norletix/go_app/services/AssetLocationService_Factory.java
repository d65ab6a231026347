/*
 * Builds AssetLocationService instances for Dagger from a LocationService provider and a
 * LocationEntryRepository provider. Neither dependency is resolved until get runs; both values are
 * then passed to the constructor through newInstance, giving a new service on each call.
 */
package com.norletix.go_app.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.location_entry.LocationEntryRepository;

public final class AssetLocationService_Factory implements Factory<AssetLocationService> {
  /**
   * LocationService is in the same package, which is why only the repository type is imported.
   */
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<LocationEntryRepository> locationEntryRepositoryProvider;

  public AssetLocationService_Factory(Provider<LocationService> locationServiceProvider,
      Provider<LocationEntryRepository> locationEntryRepositoryProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.locationEntryRepositoryProvider = locationEntryRepositoryProvider;
  }

  @Override
  public AssetLocationService get() {
    // Reads the location service first, then the repository; whatever lifetime the location
    // service has, this factory adds none of its own.
    return newInstance(locationServiceProvider.get(), locationEntryRepositoryProvider.get());
  }

  public static AssetLocationService_Factory create(
      Provider<LocationService> locationServiceProvider,
      Provider<LocationEntryRepository> locationEntryRepositoryProvider) {
    return new AssetLocationService_Factory(locationServiceProvider, locationEntryRepositoryProvider);
  }

  public static AssetLocationService newInstance(LocationService locationService,
      LocationEntryRepository locationEntryRepository) {
    return new AssetLocationService(locationService, locationEntryRepository);
  }
}
