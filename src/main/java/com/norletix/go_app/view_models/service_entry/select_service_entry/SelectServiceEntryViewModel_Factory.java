package com.norletix.go_app.view_models.service_entry.select_service_entry;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Builds SelectServiceEntryViewModel from four f fields. SavedStateHandle comes first here, unlike
 * in ServiceRemindersListViewModel2_Factory.
 */
public final class SelectServiceEntryViewModel_Factory implements b_2<SelectServiceEntryViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  private final f<ServiceEntryRepository> serviceEntryRepositoryProvider;

  private final f<VehicleRepository> vehicleRepositoryProvider;

  private final f<SessionService> sessionServiceProvider;

  public SelectServiceEntryViewModel_Factory(f<SavedStateHandle> savedStateHandleProvider,
      f<ServiceEntryRepository> serviceEntryRepositoryProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<SessionService> sessionServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public SelectServiceEntryViewModel get() {
    // Every call reads all four f fields again and returns a new view model, so no instance is
    // shared between calls.
    return newInstance(savedStateHandleProvider.get(), serviceEntryRepositoryProvider.get(), vehicleRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static SelectServiceEntryViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider,
      f<ServiceEntryRepository> serviceEntryRepositoryProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<SessionService> sessionServiceProvider) {
    return new SelectServiceEntryViewModel_Factory(savedStateHandleProvider, serviceEntryRepositoryProvider, vehicleRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Direct path that takes ready dependencies. The four parameter types differ, so a misordered
   * call from get fails to compile instead of passing the wrong object.
   */
  public static SelectServiceEntryViewModel newInstance(SavedStateHandle savedStateHandle,
      ServiceEntryRepository serviceEntryRepository, VehicleRepository vehicleRepository,
      SessionService sessionService) {
    return new SelectServiceEntryViewModel(savedStateHandle, serviceEntryRepository, vehicleRepository, sessionService);
  }
}
