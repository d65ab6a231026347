/*
 * Builds a FuelEntryDetailViewModel from five dependencies: the session service, the custom field,
 * fuel entry and vehicle repositories, and the SavedStateHandle. The constructor and create()
 * store only providers. Each get() pulls one value from every provider at that moment and passes
 * them to newInstance(), which calls the view model constructor. Nothing is cached, so every get()
 * yields a new view model.
 */
package com.norletix.go_app.view_models.fuel_entry.detail;

import dagger.internal.Provider;
import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.fuel_entry.FuelEntryRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class FuelEntryDetailViewModel_Factory implements Factory<FuelEntryDetailViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<FuelEntryRepository> fuelEntryRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Keeps the providers unchanged. No provider is called here, so dependencies are resolved only
   * when get() runs.
   */
  public FuelEntryDetailViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<FuelEntryRepository> fuelEntryRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.fuelEntryRepositoryProvider = fuelEntryRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FuelEntryDetailViewModel get() {
    // Each provider is asked once per call, in constructor argument order. An exception from any
    // provider leaves get() before the view model is built.
    return newInstance(sessionServiceProvider.get(), customFieldRepositoryProvider.get(), fuelEntryRepositoryProvider.get(), vehicleRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static FuelEntryDetailViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<FuelEntryRepository> fuelEntryRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FuelEntryDetailViewModel_Factory(sessionServiceProvider, customFieldRepositoryProvider, fuelEntryRepositoryProvider, vehicleRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static route for callers that already hold all five values. Arguments are passed by position,
   * so their order must match the FuelEntryDetailViewModel constructor.
   */
  public static FuelEntryDetailViewModel newInstance(SessionService sessionService,
      CustomFieldRepository customFieldRepository, FuelEntryRepository fuelEntryRepository,
      VehicleRepository vehicleRepository, SavedStateHandle savedStateHandle) {
    return new FuelEntryDetailViewModel(sessionService, customFieldRepository, fuelEntryRepository, vehicleRepository, savedStateHandle);
  }
}
