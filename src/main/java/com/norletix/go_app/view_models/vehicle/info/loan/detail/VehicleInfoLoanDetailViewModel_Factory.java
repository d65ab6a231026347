/*
 * Builds VehicleInfoLoanDetailViewModel from a single VehicleInfoLoanDetailsBuilder provider. The
 * constructor or create stores the provider, and get reads it and hands the result to newInstance.
 */
package com.norletix.go_app.view_models.vehicle.info.loan.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.info.loan.detail.VehicleInfoLoanDetailsBuilder;

public final class VehicleInfoLoanDetailViewModel_Factory implements Factory<VehicleInfoLoanDetailViewModel> {
  private final Provider<VehicleInfoLoanDetailsBuilder> builderProvider;

  @Override
  public VehicleInfoLoanDetailViewModel get() {
    // The provider is read on every call, so each call returns a new view model built from
    // whatever the provider supplies at that moment.
    return newInstance(builderProvider.get());
  }

  public VehicleInfoLoanDetailViewModel_Factory(
      Provider<VehicleInfoLoanDetailsBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static VehicleInfoLoanDetailViewModel_Factory create(
      Provider<VehicleInfoLoanDetailsBuilder> builderProvider) {
    return new VehicleInfoLoanDetailViewModel_Factory(builderProvider);
  }

  public static VehicleInfoLoanDetailViewModel newInstance(
      VehicleInfoLoanDetailsBuilder builder) {
    return new VehicleInfoLoanDetailViewModel(builder);
  }
}
