/*
 * Builds ServiceEntryDetailViewModel instances from six providers: a detail builder, the custom
 * field, service entry and vehicle repositories, the saved state handle, and the session service.
 * The constructor only stores the providers. get() resolves each provider on every call and hands
 * the six values to newInstance, which calls the view model constructor in the same argument
 * order. create is a static alternative to the constructor and also returns a new factory.
 */
package com.norletix.go_app.view_models.service_entry.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.service_entries.detail.ServiceEntryDetailBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class ServiceEntryDetailViewModel_Factory implements Factory<ServiceEntryDetailViewModel> {
  /**
   * There is one provider per view model dependency, and the field order mirrors the parameter
   * order used by the constructor, create, get and newInstance.
   */
  private final Provider<ServiceEntryDetailBuilder> builderProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<ServiceEntryRepository> serviceEntryRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public ServiceEntryDetailViewModel_Factory(
      Provider<ServiceEntryDetailBuilder> builderProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.builderProvider = builderProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public ServiceEntryDetailViewModel get() {
    // On every call each provider is resolved in declaration order, from builder to session
    // service. So an unscoped dependency yields a new object for each view model, while a scoped
    // binding hands back its shared instance.
    return newInstance(builderProvider.get(), customFieldRepositoryProvider.get(), serviceEntryRepositoryProvider.get(), vehicleRepositoryProvider.get(), savedStateHandleProvider.get(), sessionServiceProvider.get());
  }

  /**
   * Each call returns a new factory wrapping the given providers; unlike the key module factory,
   * nothing here is cached.
   */
  public static ServiceEntryDetailViewModel_Factory create(
      Provider<ServiceEntryDetailBuilder> builderProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new ServiceEntryDetailViewModel_Factory(builderProvider, customFieldRepositoryProvider, serviceEntryRepositoryProvider, vehicleRepositoryProvider, savedStateHandleProvider, sessionServiceProvider);
  }

  /**
   * The argument order must match the view model constructor's parameter list. Callers that
   * already hold all six values can use this method directly and skip the providers.
   */
  public static ServiceEntryDetailViewModel newInstance(ServiceEntryDetailBuilder builder,
      CustomFieldRepository customFieldRepository,
      ServiceEntryRepository serviceEntryRepository, VehicleRepository vehicleRepository,
      SavedStateHandle savedStateHandle, SessionService sessionService) {
    return new ServiceEntryDetailViewModel(builder, customFieldRepository, serviceEntryRepository, vehicleRepository, savedStateHandle, sessionService);
  }
}
