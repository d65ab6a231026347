/*
 * Builds a FuelEntryListViewModel from a single FuelEntryRepository provider. The constructor or
 * create() stores the provider, and get() resolves it and hands the repository to newInstance(),
 * which calls the constructor. Each get() call therefore yields a new view model.
 */
package com.norletix.go_app.view_models.fuel_entry.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.fuel_entry.FuelEntryRepository;

public final class FuelEntryListViewModel_Factory implements Factory<FuelEntryListViewModel> {
  private final Provider<FuelEntryRepository> fuelEntryRepositoryProvider;

  public FuelEntryListViewModel_Factory(
      Provider<FuelEntryRepository> fuelEntryRepositoryProvider) {
    this.fuelEntryRepositoryProvider = fuelEntryRepositoryProvider;
  }

  @Override
  public FuelEntryListViewModel get() {
    // The repository is resolved here on each call, not when the factory is made, so a provider
    // that fails only fails at this point.
    return newInstance(fuelEntryRepositoryProvider.get());
  }

  public static FuelEntryListViewModel_Factory create(
      Provider<FuelEntryRepository> fuelEntryRepositoryProvider) {
    return new FuelEntryListViewModel_Factory(fuelEntryRepositoryProvider);
  }

  public static FuelEntryListViewModel newInstance(FuelEntryRepository fuelEntryRepository) {
    return new FuelEntryListViewModel(fuelEntryRepository);
  }
}
