/*
 * Builds RepairOrderDetailsViewModelImpl instances for Dagger from seven providers: the
 * saved-state handle, the repair-order status use case, the vehicle use cases, the session
 * service, the maintenance-provider repository, the analytics service and a coroutine dispatcher.
 * The constructor and create() only store the providers. get() reads each provider once per call
 * and passes the values to newInstance, which calls the view-model constructor with the same
 * argument order. Adding or removing a dependency means changing the fields, both parameter lists,
 * get() and newInstance together.
 */
package com.norletix.go_app.features.repairOrders;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.features.repairOrders.usecases.GetRepairOrderStatusUseCase;
import com.norletix.go_app.features.vehicles.list.domain.use_case.VehicleUseCases;
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;

public final class RepairOrderDetailsViewModelImpl_Factory implements Factory<RepairOrderDetailsViewModelImpl> {
  /**
   * Read again on every get(), so each view model receives the handle the enclosing component
   * supplies at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetRepairOrderStatusUseCase> getRepairOrderStatusUseCaseProvider;

  private final Provider<VehicleUseCases> vehicleUseCasesProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only the type CoroutineDispatcher is requested, so which dispatcher arrives is decided by the
   * binding the component supplies, not by this field's name.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RepairOrderDetailsViewModelImpl_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRepairOrderStatusUseCase> getRepairOrderStatusUseCaseProvider,
      Provider<VehicleUseCases> vehicleUseCasesProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getRepairOrderStatusUseCaseProvider = getRepairOrderStatusUseCaseProvider;
    this.vehicleUseCasesProvider = vehicleUseCasesProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.maintenanceProviderRepositoryProvider = maintenanceProviderRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RepairOrderDetailsViewModelImpl get() {
    // Every call yields a new view model. The seven providers are read left to right, in
    // constructor order, so any provider whose get() has side effects runs in that sequence.
    return newInstance(savedStateHandleProvider.get(), getRepairOrderStatusUseCaseProvider.get(), vehicleUseCasesProvider.get(), sessionServiceProvider.get(), maintenanceProviderRepositoryProvider.get(), analyticsServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static RepairOrderDetailsViewModelImpl_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRepairOrderStatusUseCase> getRepairOrderStatusUseCaseProvider,
      Provider<VehicleUseCases> vehicleUseCasesProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Static entry point equivalent to the constructor. It stores the seven providers and checks
    // none of them.
    return new RepairOrderDetailsViewModelImpl_Factory(savedStateHandleProvider, getRepairOrderStatusUseCaseProvider, vehicleUseCasesProvider, sessionServiceProvider, maintenanceProviderRepositoryProvider, analyticsServiceProvider, ioDispatcherProvider);
  }

  public static RepairOrderDetailsViewModelImpl newInstance(SavedStateHandle savedStateHandle,
      GetRepairOrderStatusUseCase getRepairOrderStatusUseCase, VehicleUseCases vehicleUseCases,
      SessionService sessionService, MaintenanceProviderRepository maintenanceProviderRepository,
      AnalyticsService analyticsService, CoroutineDispatcher ioDispatcher) {
    // Lets callers that already hold all seven dependencies build the view model directly, with no
    // null checks. The argument order must match the view-model constructor.
    return new RepairOrderDetailsViewModelImpl(savedStateHandle, getRepairOrderStatusUseCase, vehicleUseCases, sessionService, maintenanceProviderRepository, analyticsService, ioDispatcher);
  }
}
