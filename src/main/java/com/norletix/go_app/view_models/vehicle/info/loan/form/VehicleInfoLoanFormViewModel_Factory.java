/*
 * Builds VehicleInfoLoanFormViewModel instances from five dependency providers. The constructor or
 * create stores the providers, and each get call asks every provider for a value and passes the
 * values by position to newInstance, which calls the view model constructor. The providers are
 * read only inside get, so dependencies are resolved when a view model is requested, and each call
 * yields a new view model.
 */
package com.norletix.go_app.view_models.vehicle.info.loan.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.vehicles.info.loan.form.VehicleInfoLoanFormBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class VehicleInfoLoanFormViewModel_Factory implements Factory<VehicleInfoLoanFormViewModel> {
  private final Provider<VehicleInfoLoanFormBuilder> formBuilderProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  @Override
  public VehicleInfoLoanFormViewModel get() {
    // Arguments follow this view model's constructor: form builder, vehicle repository, session
    // service, saved state handle, then custom field repository. Here the session service comes
    // before the saved state handle, unlike in the fluids form factory. Any change to the
    // constructor must be mirrored here, in the constructor below and in create.
    return newInstance(formBuilderProvider.get(), vehicleRepositoryProvider.get(), sessionServiceProvider.get(), savedStateHandleProvider.get(), customFieldRepositoryProvider.get());
  }

  public VehicleInfoLoanFormViewModel_Factory(
      Provider<VehicleInfoLoanFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    this.formBuilderProvider = formBuilderProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
  }

  /**
   * Static entry point for wiring this factory into the graph. It only forwards to the constructor
   * and caches nothing.
   */
  public static VehicleInfoLoanFormViewModel_Factory create(
      Provider<VehicleInfoLoanFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    return new VehicleInfoLoanFormViewModel_Factory(formBuilderProvider, vehicleRepositoryProvider, sessionServiceProvider, savedStateHandleProvider, customFieldRepositoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without going through providers.
   */
  public static VehicleInfoLoanFormViewModel newInstance(VehicleInfoLoanFormBuilder formBuilder,
      VehicleRepository vehicleRepository, SessionService sessionService,
      SavedStateHandle savedStateHandle, CustomFieldRepository customFieldRepository) {
    return new VehicleInfoLoanFormViewModel(formBuilder, vehicleRepository, sessionService, savedStateHandle, customFieldRepository);
  }
}
