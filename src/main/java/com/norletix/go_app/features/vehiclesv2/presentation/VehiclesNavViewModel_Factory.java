/*
 * Builds VehiclesNavViewModel instances for Dagger from two providers, one for SessionService and
 * one for VehicleUseCases, both fixed at construction. get() resolves both and passes them to
 * newInstance, whose parameter order matches the view model's constructor. create() and
 * newInstance() build the factory or the view model directly.
 */
package com.norletix.go_app.features.vehiclesv2.presentation;

import com.norletix.go_app.features.vehiclesv2.domain.use_case.VehicleUseCases;
import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehiclesNavViewModel_Factory implements Factory<VehiclesNavViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<VehicleUseCases> vehicleUseCasesProvider;

  public VehiclesNavViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<VehicleUseCases> vehicleUseCasesProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.vehicleUseCasesProvider = vehicleUseCasesProvider;
  }

  @Override
  public VehiclesNavViewModel get() {
    // Java evaluates arguments left to right, so the session service is resolved before the use
    // cases.
    return newInstance(sessionServiceProvider.get(), vehicleUseCasesProvider.get());
  }

  public static VehiclesNavViewModel_Factory create(Provider<SessionService> sessionServiceProvider,
      Provider<VehicleUseCases> vehicleUseCasesProvider) {
    return new VehiclesNavViewModel_Factory(sessionServiceProvider, vehicleUseCasesProvider);
  }

  public static VehiclesNavViewModel newInstance(SessionService sessionService,
      VehicleUseCases vehicleUseCases) {
    return new VehiclesNavViewModel(sessionService, vehicleUseCases);
  }
}
