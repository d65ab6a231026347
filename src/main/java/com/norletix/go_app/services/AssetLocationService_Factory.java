package com.norletix.go_app.services;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.repositories.location_entry.LocationEntryRepository;

/**
 * Each get() builds a new AssetLocationService from one LocationService and one
 * LocationEntryRepository.
 */
public final class AssetLocationService_Factory implements b_2<AssetLocationService> {
  private final f<LocationService> locationServiceProvider;

  private final f<LocationEntryRepository> locationEntryRepositoryProvider;

  public AssetLocationService_Factory(f<LocationService> locationServiceProvider,
      f<LocationEntryRepository> locationEntryRepositoryProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.locationEntryRepositoryProvider = locationEntryRepositoryProvider;
  }

  @Override
  public AssetLocationService get() {
    return newInstance(locationServiceProvider.get(), locationEntryRepositoryProvider.get());
  }

  public static AssetLocationService_Factory create(
      f<LocationService> locationServiceProvider,
      f<LocationEntryRepository> locationEntryRepositoryProvider) {
    return new AssetLocationService_Factory(locationServiceProvider, locationEntryRepositoryProvider);
  }

  /**
   * LocationService is in this package, so it needs no import. Argument order must match the
   * constructor.
   */
  public static AssetLocationService newInstance(LocationService locationService,
      LocationEntryRepository locationEntryRepository) {
    return new AssetLocationService(locationService, locationEntryRepository);
  }
}
