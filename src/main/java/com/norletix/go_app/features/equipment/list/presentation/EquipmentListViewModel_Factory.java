/*
 * Constructs EquipmentListViewModel from four providers: the equipment use case bundle, the
 * session service, the account limits repository and a coroutine dispatcher. The constructor and
 * create() only store the providers; get() resolves all four and newInstance passes them to the
 * view model constructor in that same order. Nothing is cached here, so each get() yields a new
 * view model instance, and the view model is registered with Hilt in
 * EquipmentListViewModel_HiltModules.
 */
package com.norletix.go_app.features.equipment.list.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository;
import com.norletix.go_app.features.equipment.list.domain.use_case.EquipmentUseCases;

public final class EquipmentListViewModel_Factory implements Factory<EquipmentListViewModel> {
  /**
   * Resolving this provider builds the whole use case bundle, so its seven use cases come into
   * being along with the view model.
   */
  private final Provider<EquipmentUseCases> equipmentUseCasesProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AccountLimitsRepository> accountLimitsRepositoryProvider;

  /**
   * Typed CoroutineDispatcher and handed to the view model unchanged as its dispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public EquipmentListViewModel get() {
    // Evaluation is left to right: the use case bundle is resolved first and the dispatcher last,
    // and an exception from any provider stops construction before the view model exists.
    return newInstance(equipmentUseCasesProvider.get(), sessionServiceProvider.get(), accountLimitsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public EquipmentListViewModel_Factory(
      Provider<EquipmentUseCases> equipmentUseCasesProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.equipmentUseCasesProvider = equipmentUseCasesProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.accountLimitsRepositoryProvider = accountLimitsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static EquipmentListViewModel_Factory create(
      Provider<EquipmentUseCases> equipmentUseCasesProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EquipmentListViewModel_Factory(equipmentUseCasesProvider, sessionServiceProvider, accountLimitsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Construction path shared with get(); the arguments reach the view model constructor by
   * position, so their order has to follow its parameter list.
   */
  public static EquipmentListViewModel newInstance(EquipmentUseCases equipmentUseCases,
      SessionService sessionService, AccountLimitsRepository accountLimitsRepository,
      CoroutineDispatcher dispatcher) {
    return new EquipmentListViewModel(equipmentUseCases, sessionService, accountLimitsRepository, dispatcher);
  }
}
