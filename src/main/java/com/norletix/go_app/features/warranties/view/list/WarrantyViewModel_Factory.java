package com.norletix.go_app.features.warranties.view.list;

import Ca.b_2;
import Ca.f;

import com.norletix.go.common.global.utils.connectivity.GoConnectivity;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.warranties.data.WarrantiesApi;
import com.norletix.go_app.features.warranties.domain.useCase.GetCoverageSummary;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Factory for WarrantyViewModel. Every get() builds a new view model, so nothing here shares state
 * between screens.
 */
public final class WarrantyViewModel_Factory implements b_2<WarrantyViewModel> {
  private final f<GoConnectivity> connectivityProvider;

  private final f<SessionService> sessionServiceProvider;

  private final f<VehicleRepository> vehicleRepositoryProvider;

  private final f<EquipmentRepository> equipmentRepositoryProvider;

  private final f<WarrantiesApi> warrantyApiProvider;

  private final f<GetCoverageSummary> getCoverageSummaryProvider;

  public WarrantyViewModel_Factory(f<GoConnectivity> connectivityProvider,
      f<SessionService> sessionServiceProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<EquipmentRepository> equipmentRepositoryProvider,
      f<WarrantiesApi> warrantyApiProvider,
      f<GetCoverageSummary> getCoverageSummaryProvider) {
    this.connectivityProvider = connectivityProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.warrantyApiProvider = warrantyApiProvider;
    this.getCoverageSummaryProvider = getCoverageSummaryProvider;
  }

  @Override
  public WarrantyViewModel get() {
    // All six providers are queried on each call, in the same order as the constructor parameters.
    return newInstance(connectivityProvider.get(), sessionServiceProvider.get(), vehicleRepositoryProvider.get(), equipmentRepositoryProvider.get(), warrantyApiProvider.get(), getCoverageSummaryProvider.get());
  }

  /**
   * Parameter order here, in the constructor and in newInstance must stay aligned. Adding a
   * dependency to WarrantyViewModel means changing all three.
   */
  public static WarrantyViewModel_Factory create(
      f<GoConnectivity> connectivityProvider,
      f<SessionService> sessionServiceProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<EquipmentRepository> equipmentRepositoryProvider,
      f<WarrantiesApi> warrantyApiProvider,
      f<GetCoverageSummary> getCoverageSummaryProvider) {
    return new WarrantyViewModel_Factory(connectivityProvider, sessionServiceProvider, vehicleRepositoryProvider, equipmentRepositoryProvider, warrantyApiProvider, getCoverageSummaryProvider);
  }

  /**
   * WarrantiesApi here is a different type from the RetrofitWarrantyApi the use-case factories
   * take.
   */
  public static WarrantyViewModel newInstance(GoConnectivity connectivity,
      SessionService sessionService, VehicleRepository vehicleRepository,
      EquipmentRepository equipmentRepository, WarrantiesApi warrantyApi,
      GetCoverageSummary getCoverageSummary) {
    return new WarrantyViewModel(connectivity, sessionService, vehicleRepository, equipmentRepository, warrantyApi, getCoverageSummary);
  }
}
