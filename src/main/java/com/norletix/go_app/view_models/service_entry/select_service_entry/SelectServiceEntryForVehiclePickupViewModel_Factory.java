package com.norletix.go_app.view_models.service_entry.select_service_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;

/**
 * Builds SelectServiceEntryForVehiclePickupViewModel from three Provider fields, one for each constructor
 * argument.
 */
public final class SelectServiceEntryForVehiclePickupViewModel_Factory implements Factory<SelectServiceEntryForVehiclePickupViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ServiceEntryRepository> serviceEntryRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public SelectServiceEntryForVehiclePickupViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public SelectServiceEntryForVehiclePickupViewModel get() {
    // Every call reads all three Provider fields again and constructs a new view model, so nothing is
    // cached here between calls.
    return newInstance(savedStateHandleProvider.get(), serviceEntryRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static SelectServiceEntryForVehiclePickupViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new SelectServiceEntryForVehiclePickupViewModel_Factory(savedStateHandleProvider, serviceEntryRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Takes the dependencies directly and skips the Provider fields. Its parameter order must match the
   * view model constructor.
   */
  public static SelectServiceEntryForVehiclePickupViewModel newInstance(
      SavedStateHandle savedStateHandle, ServiceEntryRepository serviceEntryRepository,
      SessionService sessionService) {
    return new SelectServiceEntryForVehiclePickupViewModel(savedStateHandle, serviceEntryRepository, sessionService);
  }
}
