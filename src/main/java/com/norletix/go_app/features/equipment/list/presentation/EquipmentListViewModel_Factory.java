package com.norletix.go_app.features.equipment.list.presentation;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository;
import com.norletix.go_app.features.equipment.list.domain.use_case.EquipmentUseCases;

/**
 * Each get() reads all four providers and creates a new EquipmentListViewModel; no view model is
 * kept here.
 */
public final class EquipmentListViewModel_Factory implements b_2<EquipmentListViewModel> {
  private final f<EquipmentUseCases> equipmentUseCasesProvider;

  private final f<SessionService> sessionServiceProvider;

  private final f<AccountLimitsRepository> accountLimitsRepositoryProvider;

  /**
   * Typed H_2 and handed to the view model unchanged as its dispatcher.
   */
  private final f<H_2> dispatcherProvider;

  @Override
  public EquipmentListViewModel get() {
    return newInstance(equipmentUseCasesProvider.get(), sessionServiceProvider.get(), accountLimitsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public EquipmentListViewModel_Factory(
      f<EquipmentUseCases> equipmentUseCasesProvider,
      f<SessionService> sessionServiceProvider,
      f<AccountLimitsRepository> accountLimitsRepositoryProvider,
      f<H_2> dispatcherProvider) {
    this.equipmentUseCasesProvider = equipmentUseCasesProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.accountLimitsRepositoryProvider = accountLimitsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static EquipmentListViewModel_Factory create(
      f<EquipmentUseCases> equipmentUseCasesProvider,
      f<SessionService> sessionServiceProvider,
      f<AccountLimitsRepository> accountLimitsRepositoryProvider,
      f<H_2> dispatcherProvider) {
    return new EquipmentListViewModel_Factory(equipmentUseCasesProvider, sessionServiceProvider, accountLimitsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Order must match the EquipmentListViewModel constructor: use cases, session service, account
   * limits repository, then dispatcher.
   */
  public static EquipmentListViewModel newInstance(EquipmentUseCases equipmentUseCases,
      SessionService sessionService, AccountLimitsRepository accountLimitsRepository,
      H_2 dispatcher) {
    return new EquipmentListViewModel(equipmentUseCases, sessionService, accountLimitsRepository, dispatcher);
  }
}
