/*
 * Supplies SelectServiceTaskViewModel instances. The constructor or create() stores four
 * providers, and get() resolves each and passes the results to newInstance(), which invokes the
 * view model's constructor directly. No instance is cached, so each get() call returns a new view
 * model, and newInstance() lets callers that already hold the four values skip the providers.
 */
package com.norletix.go_app.view_models.service_tasks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Builds SelectServiceTaskViewModel from four Provider sources. Constructing the factory reads none of
 * them; they are read only in get().
 */
public final class SelectServiceTaskViewModel_Factory implements Factory<SelectServiceTaskViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ServiceReminderRepository> serviceReminderRepositoryProvider;

  private final Provider<ServiceTaskRepository> serviceTaskRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public SelectServiceTaskViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public SelectServiceTaskViewModel get() {
    // Arguments are evaluated left to right, so the saved-state handle is resolved first and the
    // vehicle repository last. An exception from any provider stops the call before the view model
    // is constructed.
    return newInstance(savedStateHandleProvider.get(), serviceReminderRepositoryProvider.get(), serviceTaskRepositoryProvider.get(), vehicleRepositoryProvider.get());
  }

  public static SelectServiceTaskViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    // Behaves the same as the constructor and keeps no registry of factories.
    return new SelectServiceTaskViewModel_Factory(savedStateHandleProvider, serviceReminderRepositoryProvider, serviceTaskRepositoryProvider, vehicleRepositoryProvider);
  }

  public static SelectServiceTaskViewModel newInstance(SavedStateHandle savedStateHandle,
      ServiceReminderRepository serviceReminderRepository,
      ServiceTaskRepository serviceTaskRepository, VehicleRepository vehicleRepository) {
    // Values are passed positionally in the constructor's order. All four parameter types differ,
    // so a reordering would fail to compile rather than mix them up.
    return new SelectServiceTaskViewModel(savedStateHandle, serviceReminderRepository, serviceTaskRepository, vehicleRepository);
  }
}
