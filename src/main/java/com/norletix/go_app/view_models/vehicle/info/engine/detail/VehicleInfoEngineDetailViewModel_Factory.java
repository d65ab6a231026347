/*
 * Builds a VehicleInfoEngineDetailViewModel from a provider of its details builder. get() takes
 * one builder from the provider and passes it to newInstance, which calls the view model
 * constructor; create() wraps a provider in a new factory.
 */
package com.norletix.go_app.view_models.vehicle.info.engine.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.info.engine.detail.VehicleInfoEngineDetailsBuilder;

public final class VehicleInfoEngineDetailViewModel_Factory implements Factory<VehicleInfoEngineDetailViewModel> {
  private final Provider<VehicleInfoEngineDetailsBuilder> builderProvider;

  public VehicleInfoEngineDetailViewModel_Factory(
      Provider<VehicleInfoEngineDetailsBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public VehicleInfoEngineDetailViewModel get() {
    // The provider is queried again on every get(), so whether two view models share one builder
    // depends on how that provider is scoped.
    return newInstance(builderProvider.get());
  }

  public static VehicleInfoEngineDetailViewModel_Factory create(
      Provider<VehicleInfoEngineDetailsBuilder> builderProvider) {
    return new VehicleInfoEngineDetailViewModel_Factory(builderProvider);
  }

  public static VehicleInfoEngineDetailViewModel newInstance(
      VehicleInfoEngineDetailsBuilder builder) {
    return new VehicleInfoEngineDetailViewModel(builder);
  }
}
