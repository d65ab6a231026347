package com.norletix.go_app.view_models.service_tasks;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Builds SelectServiceTaskViewModel from four f sources. Constructing the factory reads none of
 * them; they are read only in get().
 */
public final class SelectServiceTaskViewModel_Factory implements b_2<SelectServiceTaskViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  private final f<ServiceReminderRepository> serviceReminderRepositoryProvider;

  private final f<ServiceTaskRepository> serviceTaskRepositoryProvider;

  private final f<VehicleRepository> vehicleRepositoryProvider;

  public SelectServiceTaskViewModel_Factory(f<SavedStateHandle> savedStateHandleProvider,
      f<ServiceReminderRepository> serviceReminderRepositoryProvider,
      f<ServiceTaskRepository> serviceTaskRepositoryProvider,
      f<VehicleRepository> vehicleRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public SelectServiceTaskViewModel get() {
    // Every call resolves all four sources again and returns a new view model. The argument order
    // matches the constructor.
    return newInstance(savedStateHandleProvider.get(), serviceReminderRepositoryProvider.get(), serviceTaskRepositoryProvider.get(), vehicleRepositoryProvider.get());
  }

  public static SelectServiceTaskViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider,
      f<ServiceReminderRepository> serviceReminderRepositoryProvider,
      f<ServiceTaskRepository> serviceTaskRepositoryProvider,
      f<VehicleRepository> vehicleRepositoryProvider) {
    return new SelectServiceTaskViewModel_Factory(savedStateHandleProvider, serviceReminderRepositoryProvider, serviceTaskRepositoryProvider, vehicleRepositoryProvider);
  }

  /**
   * Takes already resolved values. All four parameter types differ, so a swapped argument fails to
   * compile.
   */
  public static SelectServiceTaskViewModel newInstance(SavedStateHandle savedStateHandle,
      ServiceReminderRepository serviceReminderRepository,
      ServiceTaskRepository serviceTaskRepository, VehicleRepository vehicleRepository) {
    return new SelectServiceTaskViewModel(savedStateHandle, serviceReminderRepository, serviceTaskRepository, vehicleRepository);
  }
}
