package com.norletix.go_app.view_models.vehicle.info.wheels.detail;

import inject.EventsProvidersManager;
import inject.ButtonContent;

import com.norletix.go_app.features.vehicles.info.wheels.detail.VehicleInfoWheelsDetailsBuilder;

/**
 * Builds a VehicleInfoWheelsViewModel from a single builder provider. Each get() reads
 * builderProvider again, so whether view models share a builder depends on that provider.
 */
public final class VehicleInfoWheelsViewModel_Factory implements EventsProvidersManager<VehicleInfoWheelsViewModel> {
  private final ButtonContent<VehicleInfoWheelsDetailsBuilder> builderProvider;

  public VehicleInfoWheelsViewModel_Factory(
      ButtonContent<VehicleInfoWheelsDetailsBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public VehicleInfoWheelsViewModel get() {
    return newInstance(builderProvider.get());
  }

  /**
   * Same as calling the constructor. The provider is not read until get() runs.
   */
  public static VehicleInfoWheelsViewModel_Factory create(
      ButtonContent<VehicleInfoWheelsDetailsBuilder> builderProvider) {
    return new VehicleInfoWheelsViewModel_Factory(builderProvider);
  }

  public static VehicleInfoWheelsViewModel newInstance(VehicleInfoWheelsDetailsBuilder builder) {
    return new VehicleInfoWheelsViewModel(builder);
  }
}
