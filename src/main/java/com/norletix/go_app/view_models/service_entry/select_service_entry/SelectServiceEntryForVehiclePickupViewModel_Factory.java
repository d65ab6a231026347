package com.norletix.go_app.view_models.service_entry.select_service_entry;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;

/**
 * Builds SelectServiceEntryForVehiclePickupViewModel from three f fields, one for each constructor
 * argument.
 */
public final class SelectServiceEntryForVehiclePickupViewModel_Factory implements b_2<SelectServiceEntryForVehiclePickupViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  private final f<ServiceEntryRepository> serviceEntryRepositoryProvider;

  private final f<SessionService> sessionServiceProvider;

  public SelectServiceEntryForVehiclePickupViewModel_Factory(
      f<SavedStateHandle> savedStateHandleProvider,
      f<ServiceEntryRepository> serviceEntryRepositoryProvider,
      f<SessionService> sessionServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public SelectServiceEntryForVehiclePickupViewModel get() {
    // Every call reads all three f fields again and constructs a new view model, so nothing is
    // cached here between calls.
    return newInstance(savedStateHandleProvider.get(), serviceEntryRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static SelectServiceEntryForVehiclePickupViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider,
      f<ServiceEntryRepository> serviceEntryRepositoryProvider,
      f<SessionService> sessionServiceProvider) {
    return new SelectServiceEntryForVehiclePickupViewModel_Factory(savedStateHandleProvider, serviceEntryRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Takes the dependencies directly and skips the f fields. Its parameter order must match the
   * view model constructor.
   */
  public static SelectServiceEntryForVehiclePickupViewModel newInstance(
      SavedStateHandle savedStateHandle, ServiceEntryRepository serviceEntryRepository,
      SessionService sessionService) {
    return new SelectServiceEntryForVehiclePickupViewModel(savedStateHandle, serviceEntryRepository, sessionService);
  }
}
