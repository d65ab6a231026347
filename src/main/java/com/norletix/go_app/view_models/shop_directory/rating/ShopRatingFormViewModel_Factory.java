package com.norletix.go_app.view_models.shop_directory.rating;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;

/**
 * Each get call builds a new ShopRatingFormViewModel. Both dependencies are read from their
 * provider fields at that call.
 */
public final class ShopRatingFormViewModel_Factory implements b_2<ShopRatingFormViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  private final f<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider;

  public ShopRatingFormViewModel_Factory(f<SavedStateHandle> savedStateHandleProvider,
      f<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.maintenanceProviderRepositoryProvider = maintenanceProviderRepositoryProvider;
  }

  @Override
  public ShopRatingFormViewModel get() {
    // The arguments follow the constructor's order: saved state handle first, then the maintenance
    // provider repository.
    return newInstance(savedStateHandleProvider.get(), maintenanceProviderRepositoryProvider.get());
  }

  public static ShopRatingFormViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider,
      f<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider) {
    return new ShopRatingFormViewModel_Factory(savedStateHandleProvider, maintenanceProviderRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the view model directly.
   */
  public static ShopRatingFormViewModel newInstance(SavedStateHandle savedStateHandle,
      MaintenanceProviderRepository maintenanceProviderRepository) {
    return new ShopRatingFormViewModel(savedStateHandle, maintenanceProviderRepository);
  }
}
