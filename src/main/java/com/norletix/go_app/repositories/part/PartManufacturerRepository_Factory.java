/*
 * Supplies PartManufacturerRepository objects to Dagger: create() or the constructor records the
 * manufacturer API provider, and each later get() resolves it and builds a new repository through
 * newInstance.
 */
package com.norletix.go_app.repositories.part;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.PartManufacturerApi;

public final class PartManufacturerRepository_Factory implements Factory<PartManufacturerRepository> {
  private final Provider<PartManufacturerApi> apiProvider;

  public PartManufacturerRepository_Factory(Provider<PartManufacturerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PartManufacturerRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PartManufacturerRepository_Factory create(
      Provider<PartManufacturerApi> apiProvider) {
    return new PartManufacturerRepository_Factory(apiProvider);
  }

  /**
   * Takes an already-resolved API, so callers can construct the repository without any provider.
   */
  public static PartManufacturerRepository newInstance(PartManufacturerApi api) {
    return new PartManufacturerRepository(api);
  }
}
