/*
 * Builds VehicleInfoFluidsFormViewModel instances from five dependency providers. The constructor
 * or create stores the providers, and each get call asks every provider for a value and passes the
 * values by position to newInstance, which calls the view model constructor. The providers are
 * read only inside get, so dependencies are resolved when a view model is requested, and each call
 * yields a new view model.
 */
package com.norletix.go_app.view_models.vehicle.info.fluids.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.vehicles.info.fluids.form.VehicleInfoFluidsFormBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class VehicleInfoFluidsFormViewModel_Factory implements Factory<VehicleInfoFluidsFormViewModel> {
  private final Provider<VehicleInfoFluidsFormBuilder> formBuilderProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  @Override
  public VehicleInfoFluidsFormViewModel get() {
    // Arguments follow the order of the view model constructor: form builder, vehicle repository,
    // saved state handle, custom field repository, then session service. If that constructor
    // changes, this call, the constructor below and create must all change the same way.
    return newInstance(formBuilderProvider.get(), vehicleRepositoryProvider.get(), savedStateHandleProvider.get(), customFieldRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public VehicleInfoFluidsFormViewModel_Factory(Provider<VehicleInfoFluidsFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.formBuilderProvider = formBuilderProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  /**
   * Static entry point for wiring this factory into the graph. It only forwards to the constructor
   * and caches nothing.
   */
  public static VehicleInfoFluidsFormViewModel_Factory create(
      Provider<VehicleInfoFluidsFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new VehicleInfoFluidsFormViewModel_Factory(formBuilderProvider, vehicleRepositoryProvider, savedStateHandleProvider, customFieldRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without going through providers.
   */
  public static VehicleInfoFluidsFormViewModel newInstance(VehicleInfoFluidsFormBuilder formBuilder,
      VehicleRepository vehicleRepository, SavedStateHandle savedStateHandle,
      CustomFieldRepository customFieldRepository, SessionService sessionService) {
    return new VehicleInfoFluidsFormViewModel(formBuilder, vehicleRepository, savedStateHandle, customFieldRepository, sessionService);
  }
}
