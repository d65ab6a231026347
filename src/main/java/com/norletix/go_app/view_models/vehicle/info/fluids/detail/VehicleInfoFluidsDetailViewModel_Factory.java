/*
 * Builds a VehicleInfoFluidsDetailViewModel from a provider of its details builder. get() takes
 * one builder from the provider and passes it to newInstance, which calls the view model
 * constructor; create() wraps a provider in a new factory.
 */
package com.norletix.go_app.view_models.vehicle.info.fluids.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.info.fluids.detail.VehicleInfoFluidsDetailsBuilder;

public final class VehicleInfoFluidsDetailViewModel_Factory implements Factory<VehicleInfoFluidsDetailViewModel> {
  private final Provider<VehicleInfoFluidsDetailsBuilder> builderProvider;

  public VehicleInfoFluidsDetailViewModel_Factory(
      Provider<VehicleInfoFluidsDetailsBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public VehicleInfoFluidsDetailViewModel get() {
    // The provider is queried again on every get(), so whether view models share one builder
    // depends on how that provider is scoped.
    return newInstance(builderProvider.get());
  }

  public static VehicleInfoFluidsDetailViewModel_Factory create(
      Provider<VehicleInfoFluidsDetailsBuilder> builderProvider) {
    return new VehicleInfoFluidsDetailViewModel_Factory(builderProvider);
  }

  public static VehicleInfoFluidsDetailViewModel newInstance(
      VehicleInfoFluidsDetailsBuilder builder) {
    return new VehicleInfoFluidsDetailViewModel(builder);
  }
}
