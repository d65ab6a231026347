/*
 * Builds a VehicleInfoEngineFormViewModel from five providers: form builder, vehicle repository,
 * SavedStateHandle, custom field repository and session service. The constructor only stores the
 * providers. get() pulls one value from each, in that order, and passes them to newInstance, which
 * calls the view model constructor with the same argument order. create() is a static shortcut for
 * the constructor.
 */
package com.norletix.go_app.view_models.vehicle.info.engine.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.vehicles.info.engine.form.VehicleInfoEngineFormBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class VehicleInfoEngineFormViewModel_Factory implements Factory<VehicleInfoEngineFormViewModel> {
  private final Provider<VehicleInfoEngineFormBuilder> formBuilderProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  /**
   * The five parameter types all differ, so a misordered call fails to compile instead of wiring
   * the wrong dependency.
   */
  public VehicleInfoEngineFormViewModel_Factory(
      Provider<VehicleInfoEngineFormBuilder> formBuilderProvider,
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

  @Override
  public VehicleInfoEngineFormViewModel get() {
    // Every provider is queried anew on each get(). If the view model constructor's parameters
    // change, newInstance, create, this constructor and the fields must change with them.
    return newInstance(formBuilderProvider.get(), vehicleRepositoryProvider.get(), savedStateHandleProvider.get(), customFieldRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static VehicleInfoEngineFormViewModel_Factory create(
      Provider<VehicleInfoEngineFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new VehicleInfoEngineFormViewModel_Factory(formBuilderProvider, vehicleRepositoryProvider, savedStateHandleProvider, customFieldRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the view model without providers;
   * the arguments pass straight through in the same order.
   */
  public static VehicleInfoEngineFormViewModel newInstance(VehicleInfoEngineFormBuilder formBuilder,
      VehicleRepository vehicleRepository, SavedStateHandle savedStateHandle,
      CustomFieldRepository customFieldRepository, SessionService sessionService) {
    return new VehicleInfoEngineFormViewModel(formBuilder, vehicleRepository, savedStateHandle, customFieldRepository, sessionService);
  }
}
