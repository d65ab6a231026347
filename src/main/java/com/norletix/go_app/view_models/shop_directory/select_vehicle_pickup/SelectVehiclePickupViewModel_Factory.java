/*
 * Builds SelectVehiclePickupViewModel instances for Dagger from three providers: session service,
 * saved state handle and maintenance provider repository. The create method wraps the providers in
 * a new factory. The get method resolves each provider on every call and passes the results to
 * newInstance, which is the only place the constructor is called. The argument order here differs
 * from RepairStatusViewModel_Factory, with the session service before the saved state handle, so
 * it must follow this view model's own constructor.
 */
package com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;

public final class SelectVehiclePickupViewModel_Factory implements Factory<SelectVehiclePickupViewModel> {
  /**
   * Providers are kept unresolved so that each get call fetches the current values.
   */
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider;

  public SelectVehiclePickupViewModel_Factory(
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.maintenanceProviderRepositoryProvider = maintenanceProviderRepositoryProvider;
  }

  @Override
  public SelectVehiclePickupViewModel get() {
    // Resolves the three providers in constructor order on every call. A failure in any provider
    // stops construction.
    return newInstance(sessionServiceProvider.get(), savedStateHandleProvider.get(), maintenanceProviderRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call and keeps the providers exactly as passed.
   */
  public static SelectVehiclePickupViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider) {
    return new SelectVehiclePickupViewModel_Factory(sessionServiceProvider, savedStateHandleProvider, maintenanceProviderRepositoryProvider);
  }

  /**
   * Builds the view model directly from resolved values and passes them in unchanged order.
   */
  public static SelectVehiclePickupViewModel newInstance(SessionService sessionService,
      SavedStateHandle savedStateHandle,
      MaintenanceProviderRepository maintenanceProviderRepository) {
    return new SelectVehiclePickupViewModel(sessionService, savedStateHandle, maintenanceProviderRepository);
  }
}
