/*
 * Supplies FuelTypeRepository objects to Dagger. A FuelTypeApi provider is stored at construction
 * and resolved on each get, and the api is passed to newInstance to build the repository.
 */
package com.norletix.go_app.repositories.fuel_type;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.FuelTypeApi;

public final class FuelTypeRepository_Factory implements Factory<FuelTypeRepository> {
  private final Provider<FuelTypeApi> apiProvider;

  public FuelTypeRepository_Factory(Provider<FuelTypeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FuelTypeRepository get() {
    return newInstance(apiProvider.get());
  }

  public static FuelTypeRepository_Factory create(Provider<FuelTypeApi> apiProvider) {
    return new FuelTypeRepository_Factory(apiProvider);
  }

  public static FuelTypeRepository newInstance(FuelTypeApi api) {
    return new FuelTypeRepository(api);
  }
}
