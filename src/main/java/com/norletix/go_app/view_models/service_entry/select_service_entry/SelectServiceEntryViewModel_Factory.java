/*
 * Turns four injected Providers into a SelectServiceEntryViewModel: create() or the constructor
 * stores them, get() pulls one value from each, and newInstance() calls the view model
 * constructor. The argument order is saved state, service entry repository, vehicle repository,
 * session service. The view model constructor fixes that order, and the fields, create(), get()
 * and newInstance() must all keep it.
 */
package com.norletix.go_app.view_models.service_entry.select_service_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Builds SelectServiceEntryViewModel from four Provider fields. SavedStateHandle comes first here, unlike
 * in ServiceRemindersListViewModel2_Factory.
 */
public final class SelectServiceEntryViewModel_Factory implements Factory<SelectServiceEntryViewModel> {
  /**
   * The fields are final and set once in the constructor; nothing is resolved until get() calls
   * each Provider.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ServiceEntryRepository> serviceEntryRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public SelectServiceEntryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public SelectServiceEntryViewModel get() {
    // Every call reads all four Provider fields again and returns a new view model, so no instance is
    // shared between calls.
    return newInstance(savedStateHandleProvider.get(), serviceEntryRepositoryProvider.get(), vehicleRepositoryProvider.get(), sessionServiceProvider.get());
  }

  /**
   * Static entry point that builds a new factory on each call, unlike the Boolean key factories,
   * which share one instance.
   */
  public static SelectServiceEntryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new SelectServiceEntryViewModel_Factory(savedStateHandleProvider, serviceEntryRepositoryProvider, vehicleRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Takes ready dependencies, so a caller that already holds them can build the view model without
   * Providers.
   */
  public static SelectServiceEntryViewModel newInstance(SavedStateHandle savedStateHandle,
      ServiceEntryRepository serviceEntryRepository, VehicleRepository vehicleRepository,
      SessionService sessionService) {
    return new SelectServiceEntryViewModel(savedStateHandle, serviceEntryRepository, vehicleRepository, sessionService);
  }
}
