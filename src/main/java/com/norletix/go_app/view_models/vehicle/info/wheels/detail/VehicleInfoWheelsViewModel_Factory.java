/*
 * Creates VehicleInfoWheelsViewModel from a single VehicleInfoWheelsDetailsBuilder. It does so
 * either through get, which asks the stored provider for a builder on each call, or through
 * newInstance with a builder already in hand.
 */
package com.norletix.go_app.view_models.vehicle.info.wheels.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.info.wheels.detail.VehicleInfoWheelsDetailsBuilder;

public final class VehicleInfoWheelsViewModel_Factory implements Factory<VehicleInfoWheelsViewModel> {
  private final Provider<VehicleInfoWheelsDetailsBuilder> builderProvider;

  public VehicleInfoWheelsViewModel_Factory(
      Provider<VehicleInfoWheelsDetailsBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public VehicleInfoWheelsViewModel get() {
    // A fresh view model is made on every call, while the builder may or may not be shared,
    // depending on how the provider was bound.
    return newInstance(builderProvider.get());
  }

  public static VehicleInfoWheelsViewModel_Factory create(
      Provider<VehicleInfoWheelsDetailsBuilder> builderProvider) {
    return new VehicleInfoWheelsViewModel_Factory(builderProvider);
  }

  public static VehicleInfoWheelsViewModel newInstance(VehicleInfoWheelsDetailsBuilder builder) {
    return new VehicleInfoWheelsViewModel(builder);
  }
}
