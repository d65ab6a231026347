package com.norletix.go_app.view_models.vehicle.info.fluids.detail;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.features.vehicles.info.fluids.detail.VehicleInfoFluidsDetailsBuilder;

/**
 * Makes a new VehicleInfoFluidsDetailViewModel on every get() and keeps no instance of its own.
 */
public final class VehicleInfoFluidsDetailViewModel_Factory implements b_2<VehicleInfoFluidsDetailViewModel> {
  private final f<VehicleInfoFluidsDetailsBuilder> builderProvider;

  public VehicleInfoFluidsDetailViewModel_Factory(
      f<VehicleInfoFluidsDetailsBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public VehicleInfoFluidsDetailViewModel get() {
    // The builder is read from builderProvider at each call, never cached here.
    return newInstance(builderProvider.get());
  }

  public static VehicleInfoFluidsDetailViewModel_Factory create(
      f<VehicleInfoFluidsDetailsBuilder> builderProvider) {
    return new VehicleInfoFluidsDetailViewModel_Factory(builderProvider);
  }

  /**
   * Static, so a caller that already holds a builder can skip the factory.
   */
  public static VehicleInfoFluidsDetailViewModel newInstance(
      VehicleInfoFluidsDetailsBuilder builder) {
    return new VehicleInfoFluidsDetailViewModel(builder);
  }
}
