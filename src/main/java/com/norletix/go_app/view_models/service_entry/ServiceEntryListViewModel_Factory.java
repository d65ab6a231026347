/*
 * Builds ServiceEntryListViewModel instances for dependency injection. The constructor stores a
 * provider for the repository and one for the saved state handle. Each get() call asks both
 * providers for a value and passes the pair to newInstance, which calls the view model
 * constructor. create builds the factory from the same two providers as a static alternative to
 * the constructor.
 */
package com.norletix.go_app.view_models.service_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;

public final class ServiceEntryListViewModel_Factory implements Factory<ServiceEntryListViewModel> {
  private final Provider<ServiceEntryRepository> serviceEntryRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ServiceEntryListViewModel_Factory(
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ServiceEntryListViewModel get() {
    // The repository provider is queried first and the saved state handle second, matching the
    // view model constructor's parameter order. Whether either value is shared between calls
    // depends on how that dependency was bound, not on this factory.
    return newInstance(serviceEntryRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ServiceEntryListViewModel_Factory create(
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ServiceEntryListViewModel_Factory(serviceEntryRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold both values build the view model without the Provider wrappers.
   */
  public static ServiceEntryListViewModel newInstance(ServiceEntryRepository serviceEntryRepository,
      SavedStateHandle savedStateHandle) {
    return new ServiceEntryListViewModel(serviceEntryRepository, savedStateHandle);
  }
}
