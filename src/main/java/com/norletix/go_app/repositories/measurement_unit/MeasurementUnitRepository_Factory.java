/*
 * Supplies MeasurementUnitRepository objects to Dagger. It resolves the API from a stored provider
 * and passes it to the repository constructor.
 */
package com.norletix.go_app.repositories.measurement_unit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.MeasurementUnitApi;

public final class MeasurementUnitRepository_Factory implements Factory<MeasurementUnitRepository> {
  private final Provider<MeasurementUnitApi> apiProvider;

  public MeasurementUnitRepository_Factory(Provider<MeasurementUnitApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MeasurementUnitRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Static entry point that only wraps the provider. The API is not requested until get is called
   * on the returned factory.
   */
  public static MeasurementUnitRepository_Factory create(
      Provider<MeasurementUnitApi> apiProvider) {
    return new MeasurementUnitRepository_Factory(apiProvider);
  }

  public static MeasurementUnitRepository newInstance(MeasurementUnitApi api) {
    return new MeasurementUnitRepository(api);
  }
}
