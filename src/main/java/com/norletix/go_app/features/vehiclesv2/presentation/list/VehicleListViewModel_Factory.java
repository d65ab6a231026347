/*
 * Builds VehicleListViewModel instances for Dagger from a VehicleUseCases provider kept from
 * construction. get() resolves the use cases and passes them to the static newInstance, which
 * callers may also use directly.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list;

import com.norletix.go_app.features.vehiclesv2.domain.use_case.VehicleUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleListViewModel_Factory implements Factory<VehicleListViewModel> {
  private final Provider<VehicleUseCases> useCasesProvider;

  public VehicleListViewModel_Factory(Provider<VehicleUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public VehicleListViewModel get() {
    // Each call builds a new view model with freshly resolved use cases.
    return newInstance(useCasesProvider.get());
  }

  public static VehicleListViewModel_Factory create(Provider<VehicleUseCases> useCasesProvider) {
    return new VehicleListViewModel_Factory(useCasesProvider);
  }

  public static VehicleListViewModel newInstance(VehicleUseCases useCases) {
    return new VehicleListViewModel(useCases);
  }
}
