/*
 * Creates WarrantyViewModel instances from six dependencies: connectivity, session, the vehicle
 * and equipment repositories, a WarrantiesApi and the GetCoverageSummary use case. Each dependency
 * arrives as a Provider held in a final field. get() resolves all six at call time and passes them
 * to newInstance, which calls the view model constructor directly. The constructor and create()
 * only store providers, so nothing is resolved before get(). Every get() returns a new view model.
 */
package com.norletix.go_app.features.warranties.view.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.global.utils.connectivity.GoConnectivity;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.warranties.data.WarrantiesApi;
import com.norletix.go_app.features.warranties.domain.useCase.GetCoverageSummary;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class WarrantyViewModel_Factory implements Factory<WarrantyViewModel> {
  /**
   * The six provider fields map one-to-one, in the same order, to the view model constructor's
   * parameters.
   */
  private final Provider<GoConnectivity> connectivityProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<WarrantiesApi> warrantyApiProvider;

  private final Provider<GetCoverageSummary> getCoverageSummaryProvider;

  public WarrantyViewModel_Factory(Provider<GoConnectivity> connectivityProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<WarrantiesApi> warrantyApiProvider,
      Provider<GetCoverageSummary> getCoverageSummaryProvider) {
    this.connectivityProvider = connectivityProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.warrantyApiProvider = warrantyApiProvider;
    this.getCoverageSummaryProvider = getCoverageSummaryProvider;
  }

  @Override
  public WarrantyViewModel get() {
    // The providers are called left to right in constructor-argument order; if any of them throws,
    // no view model is built.
    return newInstance(connectivityProvider.get(), sessionServiceProvider.get(), vehicleRepositoryProvider.get(), equipmentRepositoryProvider.get(), warrantyApiProvider.get(), getCoverageSummaryProvider.get());
  }

  public static WarrantyViewModel_Factory create(
      Provider<GoConnectivity> connectivityProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<WarrantiesApi> warrantyApiProvider,
      Provider<GetCoverageSummary> getCoverageSummaryProvider) {
    return new WarrantyViewModel_Factory(connectivityProvider, sessionServiceProvider, vehicleRepositoryProvider, equipmentRepositoryProvider, warrantyApiProvider, getCoverageSummaryProvider);
  }

  public static WarrantyViewModel newInstance(GoConnectivity connectivity,
      SessionService sessionService, VehicleRepository vehicleRepository,
      EquipmentRepository equipmentRepository, WarrantiesApi warrantyApi,
      GetCoverageSummary getCoverageSummary) {
    // newInstance takes concrete dependencies, so it builds the view model without any providers,
    // just as get() does once it has resolved them.
    return new WarrantyViewModel(connectivity, sessionService, vehicleRepository, equipmentRepository, warrantyApi, getCoverageSummary);
  }
}
