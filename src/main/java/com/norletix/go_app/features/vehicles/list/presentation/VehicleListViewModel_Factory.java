/*
 * Builds VehicleListViewModel instances for Dagger from four providers. The constructor stores the
 * providers, and get() pulls one value from each on every call and hands them to newInstance,
 * which calls the view model constructor. The static create and newInstance let a caller either
 * keep a factory or construct directly from values it has already resolved.
 */
package com.norletix.go_app.features.vehicles.list.presentation;

import dagger.internal.Provider;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository;
import com.norletix.go_app.features.vehicles.list.domain.use_case.VehicleUseCases;

public final class VehicleListViewModel_Factory implements Factory<VehicleListViewModel> {
  private final Provider<VehicleUseCases> useCasesProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AccountLimitsRepository> accountLimitsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VehicleListViewModel_Factory(Provider<VehicleUseCases> useCasesProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.accountLimitsRepositoryProvider = accountLimitsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleListViewModel get() {
    // Each call asks every provider again, so whether the use cases, session, limits repository or
    // dispatcher are shared between view models depends on how those providers are scoped, not on
    // this factory.
    return newInstance(useCasesProvider.get(), sessionServiceProvider.get(), accountLimitsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static VehicleListViewModel_Factory create(
      Provider<VehicleUseCases> useCasesProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VehicleListViewModel_Factory(useCasesProvider, sessionServiceProvider, accountLimitsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Argument order must match the VehicleListViewModel constructor: use cases, session service,
   * account limits repository, dispatcher.
   */
  public static VehicleListViewModel newInstance(VehicleUseCases useCases,
      SessionService sessionService, AccountLimitsRepository accountLimitRepository,
      CoroutineDispatcher dispatcher) {
    return new VehicleListViewModel(useCases, sessionService, accountLimitRepository, dispatcher);
  }
}
