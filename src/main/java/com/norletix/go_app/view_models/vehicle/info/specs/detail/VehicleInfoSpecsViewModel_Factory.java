/*
 * Creates VehicleInfoSpecsViewModel from a single specs details builder. get() pulls the builder
 * from its provider on every call and passes it to newInstance, so each call produces a new view
 * model.
 */
package com.norletix.go_app.view_models.vehicle.info.specs.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.info.specs.detail.VehicleInfoSpecsDetailsBuilder;

public final class VehicleInfoSpecsViewModel_Factory implements Factory<VehicleInfoSpecsViewModel> {
  /**
   * The builder is fetched for each view model, so sharing between instances depends only on the
   * builder binding's scope.
   */
  private final Provider<VehicleInfoSpecsDetailsBuilder> builderProvider;

  public VehicleInfoSpecsViewModel_Factory(
      Provider<VehicleInfoSpecsDetailsBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public VehicleInfoSpecsViewModel get() {
    return newInstance(builderProvider.get());
  }

  public static VehicleInfoSpecsViewModel_Factory create(
      Provider<VehicleInfoSpecsDetailsBuilder> builderProvider) {
    return new VehicleInfoSpecsViewModel_Factory(builderProvider);
  }

  public static VehicleInfoSpecsViewModel newInstance(VehicleInfoSpecsDetailsBuilder builder) {
    return new VehicleInfoSpecsViewModel(builder);
  }
}
