/*
 * Builds a VehicleInfoSpecsFormViewModel from five dependencies, each held behind a Provider so
 * nothing is fetched until a view model is requested. Callers either wrap providers with create
 * and then call get, or call newInstance directly with ready objects. get pulls one value from
 * every provider and passes them to newInstance. Both routes end at the same constructor call, so
 * the argument order there is the one place that must match the view model's constructor.
 */
package com.norletix.go_app.view_models.vehicle.info.specs.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.vehicles.info.specs.form.VehicleInfoSpecsFormBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class VehicleInfoSpecsFormViewModel_Factory implements Factory<VehicleInfoSpecsFormViewModel> {
  /**
   * Providers are stored unresolved, and each get call asks every one of them again, so whether
   * instances are shared depends on how each provider was bound.
   */
  private final Provider<VehicleInfoSpecsFormBuilder> formBuilderProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public VehicleInfoSpecsFormViewModel_Factory(
      Provider<VehicleInfoSpecsFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.formBuilderProvider = formBuilderProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public VehicleInfoSpecsFormViewModel get() {
    // Dependencies are resolved left to right in constructor order; if any provider throws, the
    // exception leaves get and no view model is created.
    return newInstance(formBuilderProvider.get(), vehicleRepositoryProvider.get(), customFieldRepositoryProvider.get(), savedStateHandleProvider.get(), sessionServiceProvider.get());
  }

  /**
   * Keeps the providers as given without calling them, so building the factory never triggers
   * dependency creation.
   */
  public static VehicleInfoSpecsFormViewModel_Factory create(
      Provider<VehicleInfoSpecsFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new VehicleInfoSpecsFormViewModel_Factory(formBuilderProvider, vehicleRepositoryProvider, customFieldRepositoryProvider, savedStateHandleProvider, sessionServiceProvider);
  }

  public static VehicleInfoSpecsFormViewModel newInstance(
      VehicleInfoSpecsFormBuilder formBuilder, VehicleRepository vehicleRepository,
      CustomFieldRepository customFieldRepository, SavedStateHandle savedStateHandle,
      SessionService sessionService) {
    return new VehicleInfoSpecsFormViewModel(formBuilder, vehicleRepository, customFieldRepository, savedStateHandle, sessionService);
  }
}
