/*
 * Creates VehicleInfoWheelsFormViewModel from a form builder, a vehicle repository, a custom field
 * repository and a SavedStateHandle. create stores four providers, get resolves each one per call
 * and forwards them to newInstance, and newInstance calls the constructor. Code that already holds
 * the objects can therefore skip the providers entirely. Adding or reordering a constructor
 * parameter means changing the field list, both factory methods and the call in get together.
 */
package com.norletix.go_app.view_models.vehicle.info.wheels.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.vehicles.info.wheels.form.VehicleInfoWheelsFormBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class VehicleInfoWheelsFormViewModel_Factory implements Factory<VehicleInfoWheelsFormViewModel> {
  private final Provider<VehicleInfoWheelsFormBuilder> formBuilderProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  /**
   * The SavedStateHandle arrives through a provider like the other dependencies, so each get call
   * uses whatever handle that provider currently returns.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VehicleInfoWheelsFormViewModel_Factory(
      Provider<VehicleInfoWheelsFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.formBuilderProvider = formBuilderProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VehicleInfoWheelsFormViewModel get() {
    // Arguments go in constructor order; if a provider throws, the exception passes out of get and
    // no view model is created.
    return newInstance(formBuilderProvider.get(), vehicleRepositoryProvider.get(), customFieldRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static VehicleInfoWheelsFormViewModel_Factory create(
      Provider<VehicleInfoWheelsFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VehicleInfoWheelsFormViewModel_Factory(formBuilderProvider, vehicleRepositoryProvider, customFieldRepositoryProvider, savedStateHandleProvider);
  }

  public static VehicleInfoWheelsFormViewModel newInstance(
      VehicleInfoWheelsFormBuilder formBuilder, VehicleRepository vehicleRepository,
      CustomFieldRepository customFieldRepository, SavedStateHandle savedStateHandle) {
    return new VehicleInfoWheelsFormViewModel(formBuilder, vehicleRepository, customFieldRepository, savedStateHandle);
  }
}
