/*
 * Builds ShopServiceInstructionsViewModel instances for Dagger from three providers: saved state,
 * a vehicle repository and a session service. get resolves all three on each call and hands them
 * to newInstance, which calls the constructor directly. create wraps the providers in a new
 * factory, while newInstance serves callers that already hold resolved dependencies.
 */
package com.norletix.go_app.view_models.shop_directory.instructions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class ShopServiceInstructionsViewModel_Factory implements Factory<ShopServiceInstructionsViewModel> {
  /**
   * Stored unresolved like the other two providers, so each view model gets whatever
   * SavedStateHandle the provider returns when get runs, not one captured when the factory was
   * built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public ShopServiceInstructionsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public ShopServiceInstructionsViewModel get() {
    // Java evaluates the arguments left to right, so the saved-state provider is asked first, and
    // if any provider throws, the later ones are not called and no view model is built.
    return newInstance(savedStateHandleProvider.get(), vehicleRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static ShopServiceInstructionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new ShopServiceInstructionsViewModel_Factory(savedStateHandleProvider, vehicleRepositoryProvider, sessionServiceProvider);
  }

  public static ShopServiceInstructionsViewModel newInstance(SavedStateHandle savedStateHandle,
      VehicleRepository vehicleRepository, SessionService sessionService) {
    return new ShopServiceInstructionsViewModel(savedStateHandle, vehicleRepository, sessionService);
  }
}
