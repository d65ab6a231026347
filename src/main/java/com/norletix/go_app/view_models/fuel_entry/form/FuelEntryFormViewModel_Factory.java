/*
 * Builds a FuelEntryFormViewModel from six dependencies that are held as providers. The
 * constructor or create() only stores the providers. get() pulls one value from each and passes
 * them to newInstance(), which calls the view model constructor. Because nothing is resolved until
 * get() runs, the factory can exist before any of its dependencies have been built. Each get()
 * call constructs a new view model, and whether the six dependencies are shared between calls
 * depends on how each provider is set up.
 */
package com.norletix.go_app.view_models.fuel_entry.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.fuel_entries.form.FuelEntryFormBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.fuel_entry.FuelEntryRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Implements Dagger's Factory so the injection graph can ask for the view model through get()
 * instead of calling its constructor.
 */
public final class FuelEntryFormViewModel_Factory implements Factory<FuelEntryFormViewModel> {
  private final Provider<FuelEntryFormBuilder> formBuilderProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<FuelEntryRepository> fuelEntryRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  /**
   * Only stores the six providers and does not call any of them, so building the factory has no
   * side effects on the dependencies.
   */
  public FuelEntryFormViewModel_Factory(Provider<FuelEntryFormBuilder> formBuilderProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<FuelEntryRepository> fuelEntryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    this.formBuilderProvider = formBuilderProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.fuelEntryRepositoryProvider = fuelEntryRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
  }

  @Override
  public FuelEntryFormViewModel get() {
    // Resolves the providers one by one, left to right, on every call. If a provider throws, the
    // call stops before the view model constructor runs and no partial view model is produced.
    return newInstance(formBuilderProvider.get(), sessionServiceProvider.get(), fuelEntryRepositoryProvider.get(), savedStateHandleProvider.get(), vehicleRepositoryProvider.get(), customFieldRepositoryProvider.get());
  }

  /**
   * Static entry point that the injection graph can use in place of the constructor, with the same
   * arguments in the same order.
   */
  public static FuelEntryFormViewModel_Factory create(
      Provider<FuelEntryFormBuilder> formBuilderProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<FuelEntryRepository> fuelEntryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    return new FuelEntryFormViewModel_Factory(formBuilderProvider, sessionServiceProvider, fuelEntryRepositoryProvider, savedStateHandleProvider, vehicleRepositoryProvider, customFieldRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the six resolved instances, so no
   * provider is involved.
   */
  public static FuelEntryFormViewModel newInstance(FuelEntryFormBuilder formBuilder,
      SessionService sessionService, FuelEntryRepository fuelEntryRepository,
      SavedStateHandle savedStateHandle, VehicleRepository vehicleRepository,
      CustomFieldRepository customFieldRepository) {
    return new FuelEntryFormViewModel(formBuilder, sessionService, fuelEntryRepository, savedStateHandle, vehicleRepository, customFieldRepository);
  }
}
