/*
 * Builds ShopRatingFormViewModel instances for Dagger from two providers: saved state and a
 * maintenance provider repository. get resolves both on each call and passes them to newInstance,
 * which calls the constructor. create wraps the two providers in a new factory, and newInstance
 * serves callers with already-resolved dependencies.
 */
package com.norletix.go_app.view_models.shop_directory.rating;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;

public final class ShopRatingFormViewModel_Factory implements Factory<ShopRatingFormViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Resolved afresh on each get call, so whether view models share a repository depends on the
   * provider's scope.
   */
  private final Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider;

  public ShopRatingFormViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.maintenanceProviderRepositoryProvider = maintenanceProviderRepositoryProvider;
  }

  @Override
  public ShopRatingFormViewModel get() {
    // Arguments are evaluated left to right, so saved state is requested first, and if it throws,
    // the repository provider is never called.
    return newInstance(savedStateHandleProvider.get(), maintenanceProviderRepositoryProvider.get());
  }

  public static ShopRatingFormViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider) {
    return new ShopRatingFormViewModel_Factory(savedStateHandleProvider, maintenanceProviderRepositoryProvider);
  }

  public static ShopRatingFormViewModel newInstance(SavedStateHandle savedStateHandle,
      MaintenanceProviderRepository maintenanceProviderRepository) {
    return new ShopRatingFormViewModel(savedStateHandle, maintenanceProviderRepository);
  }
}
