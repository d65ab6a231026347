/*
 * Builds PayScreenViewModel instances for dependency injection from five dependencies: a
 * pay-as-you-go repository, a service entry repository, a maintenance provider repository, a
 * session service and a remote config repository. Each dependency is held as a provider. get()
 * asks all five providers in turn on every call and hands the results to newInstance, which calls
 * the constructor. create builds the factory from providers, while newInstance lets callers supply
 * values that are already resolved.
 */
package com.norletix.go_app.view_models.norletix_pay;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository;
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository;

public final class PayScreenViewModel_Factory implements Factory<PayScreenViewModel> {
  private final Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider;

  private final Provider<ServiceEntryRepository> serviceEntryRepositoryProvider;

  private final Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public PayScreenViewModel_Factory(Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.payAsYouGoRepositoryProvider = payAsYouGoRepositoryProvider;
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
    this.maintenanceProviderRepositoryProvider = maintenanceProviderRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public PayScreenViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in parameter order.
    // If one throws, the later ones are never asked and no view model is built.
    return newInstance(payAsYouGoRepositoryProvider.get(), serviceEntryRepositoryProvider.get(), maintenanceProviderRepositoryProvider.get(), sessionServiceProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static PayScreenViewModel_Factory create(
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<MaintenanceProviderRepository> maintenanceProviderRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new PayScreenViewModel_Factory(payAsYouGoRepositoryProvider, serviceEntryRepositoryProvider, maintenanceProviderRepositoryProvider, sessionServiceProvider, remoteConfigRepositoryProvider);
  }

  /**
   * The parameter order must match the PayScreenViewModel constructor. All five types differ, so a
   * mismatch fails to compile rather than silently passing a value to the wrong parameter.
   */
  public static PayScreenViewModel newInstance(PayAsYouGoRepository payAsYouGoRepository,
      ServiceEntryRepository serviceEntryRepository,
      MaintenanceProviderRepository maintenanceProviderRepository,
      SessionService sessionService, RemoteConfigRepository remoteConfigRepository) {
    // The result is a new view model each call; any sharing of the five dependencies depends on
    // how their providers are bound.
    return new PayScreenViewModel(payAsYouGoRepository, serviceEntryRepository, maintenanceProviderRepository, sessionService, remoteConfigRepository);
  }
}
