/*
 * Builds VehiclesNavViewModel objects from a SessionService, an AccountLimitsRepository and a
 * VehicleUseCases. The factory keeps one Provider for each. get() asks all three for a value in
 * constructor-argument order and hands them to newInstance, which calls the view model's
 * constructor. Every get() creates a new view model.
 */
package com.norletix.go_app.features.vehicles;

import dagger.internal.Provider;
import dagger.internal.Factory;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository;
import com.norletix.go_app.features.vehicles.list.domain.use_case.VehicleUseCases;

public final class VehiclesNavViewModel_Factory implements Factory<VehiclesNavViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AccountLimitsRepository> accountLimitsRepositoryProvider;

  private final Provider<VehicleUseCases> vehicleUseCasesProvider;

  @Override
  public VehiclesNavViewModel get() {
    return newInstance(sessionServiceProvider.get(), accountLimitsRepositoryProvider.get(), vehicleUseCasesProvider.get());
  }

  public VehiclesNavViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<VehicleUseCases> vehicleUseCasesProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.accountLimitsRepositoryProvider = accountLimitsRepositoryProvider;
    this.vehicleUseCasesProvider = vehicleUseCasesProvider;
  }

  /**
   * Returns a new factory on each call, unlike the input-free factories that hand back one shared
   * instance.
   */
  public static VehiclesNavViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<VehicleUseCases> vehicleUseCasesProvider) {
    return new VehiclesNavViewModel_Factory(sessionServiceProvider, accountLimitsRepositoryProvider, vehicleUseCasesProvider);
  }

  /**
   * Bypasses the providers: callers pass ready dependencies, and the arguments reach the
   * constructor unchanged.
   */
  public static VehiclesNavViewModel newInstance(SessionService sessionService,
      AccountLimitsRepository accountLimitsRepository, VehicleUseCases vehicleUseCases) {
    return new VehiclesNavViewModel(sessionService, accountLimitsRepository, vehicleUseCases);
  }
}
