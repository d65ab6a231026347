/*
 * Builds RepairStatusViewModel instances for Dagger by taking each of its eight dependencies from
 * a separate Provider and passing them to the constructor. The create method wraps the providers
 * in a new factory. The get method then resolves every provider again on each call, so whether a
 * dependency is shared or new is decided by its provider, not here. newInstance is the only place
 * the constructor is called, so its argument order must match the RepairStatusViewModel
 * constructor exactly.
 */
package com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.services.FileService;
import com.norletix.go_app.util.UriUtil;

public final class RepairStatusViewModel_Factory implements Factory<RepairStatusViewModel> {
  /**
   * The factory holds providers rather than resolved values, so nothing is fetched until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<ServiceEntryRepository> serviceEntryRepositoryProvider;

  private final Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<UriUtil> uriUtilProvider;

  /**
   * Supplies the CoroutineDispatcher that is passed to the view model as its last constructor
   * argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers as given, without null checks, so a missing provider only fails later
   * when get calls it.
   */
  public RepairStatusViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider,
      Provider<FileService> fileServiceProvider, Provider<UriUtil> uriUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
    this.maintenanceProviderRepositoryProvider = maintenanceProviderRepositoryProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RepairStatusViewModel get() {
    // Resolves all eight providers in constructor order on every call. If any provider throws, no
    // view model is built and the exception reaches the caller.
    return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), vehicleRepositoryProvider.get(), serviceEntryRepositoryProvider.get(), maintenanceProviderRepositoryProvider.get(), fileServiceProvider.get(), uriUtilProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-argument factories in this package, which
   * share one instance.
   */
  public static RepairStatusViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider,
      Provider<FileService> fileServiceProvider, Provider<UriUtil> uriUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepairStatusViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, vehicleRepositoryProvider, serviceEntryRepositoryProvider, maintenanceProviderRepositoryProvider, fileServiceProvider, uriUtilProvider, ioDispatcherProvider);
  }

  /**
   * Builds the view model from values that are already resolved and passes them through unchanged.
   * Swapping two arguments of the same type here would compile, but the view model would be wired
   * wrongly.
   */
  public static RepairStatusViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionService sessionService, VehicleRepository vehicleRepository,
      ServiceEntryRepository serviceEntryRepository,
      MaintenanceProviderRepository maintenanceProviderRepository, FileService fileService,
      UriUtil uriUtil, CoroutineDispatcher ioDispatcher) {
    return new RepairStatusViewModel(savedStateHandle, sessionService, vehicleRepository, serviceEntryRepository, maintenanceProviderRepository, fileService, uriUtil, ioDispatcher);
  }
}
