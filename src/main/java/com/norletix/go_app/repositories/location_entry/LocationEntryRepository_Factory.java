/*
 * Supplies LocationEntryRepository objects to Dagger, resolving the location entry API from a
 * stored provider each time get is called.
 */
package com.norletix.go_app.repositories.location_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.LocationEntryApi;

public final class LocationEntryRepository_Factory implements Factory<LocationEntryRepository> {
  private final Provider<LocationEntryApi> locationEntryApiProvider;

  public LocationEntryRepository_Factory(
      Provider<LocationEntryApi> locationEntryApiProvider) {
    this.locationEntryApiProvider = locationEntryApiProvider;
  }

  @Override
  public LocationEntryRepository get() {
    return newInstance(locationEntryApiProvider.get());
  }

  public static LocationEntryRepository_Factory create(
      Provider<LocationEntryApi> locationEntryApiProvider) {
    return new LocationEntryRepository_Factory(locationEntryApiProvider);
  }

  /**
   * Bypasses the provider entirely and holds this factory's only constructor call. get uses it,
   * and callers that already hold an API object can use it too.
   */
  public static LocationEntryRepository newInstance(LocationEntryApi locationEntryApi) {
    return new LocationEntryRepository(locationEntryApi);
  }
}
