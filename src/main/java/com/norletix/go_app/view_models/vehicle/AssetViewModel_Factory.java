/*
 * Builds AssetViewModel instances from a single LocationEntryRepository provider. get() resolves
 * the repository on each call and passes it to newInstance, which calls the constructor. create()
 * wraps the same public constructor, and callers that already hold a repository can call
 * newInstance directly.
 */
package com.norletix.go_app.view_models.vehicle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.location_entry.LocationEntryRepository;

public final class AssetViewModel_Factory implements Factory<AssetViewModel> {
  private final Provider<LocationEntryRepository> locationEntryRepositoryProvider;

  public AssetViewModel_Factory(
      Provider<LocationEntryRepository> locationEntryRepositoryProvider) {
    this.locationEntryRepositoryProvider = locationEntryRepositoryProvider;
  }

  @Override
  public AssetViewModel get() {
    // The provider is resolved here, not in the constructor, so the repository is looked up once
    // per view model creation.
    return newInstance(locationEntryRepositoryProvider.get());
  }

  public static AssetViewModel_Factory create(
      Provider<LocationEntryRepository> locationEntryRepositoryProvider) {
    return new AssetViewModel_Factory(locationEntryRepositoryProvider);
  }

  public static AssetViewModel newInstance(LocationEntryRepository locationEntryRepository) {
    return new AssetViewModel(locationEntryRepository);
  }
}
