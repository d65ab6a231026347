/*
 * Supplies FuelEntryRepository objects to Dagger. get resolves the stored FuelEntryApi provider
 * and hands the api to newInstance, which calls the repository constructor; every call makes a new
 * repository.
 */
package com.norletix.go_app.repositories.fuel_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.FuelEntryApi;

public final class FuelEntryRepository_Factory implements Factory<FuelEntryRepository> {
  private final Provider<FuelEntryApi> apiProvider;

  public FuelEntryRepository_Factory(Provider<FuelEntryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FuelEntryRepository get() {
    return newInstance(apiProvider.get());
  }

  public static FuelEntryRepository_Factory create(Provider<FuelEntryApi> apiProvider) {
    return new FuelEntryRepository_Factory(apiProvider);
  }

  public static FuelEntryRepository newInstance(FuelEntryApi api) {
    return new FuelEntryRepository(api);
  }
}
