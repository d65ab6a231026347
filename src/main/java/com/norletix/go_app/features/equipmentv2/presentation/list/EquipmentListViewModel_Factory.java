/*
 * Creates EquipmentListViewModel instances for Dagger from two providers, one for use cases and
 * one for the session service. get() asks each provider for a value in constructor order and
 * forwards both to newInstance, which calls the constructor directly.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list;

import com.norletix.go_app.features.equipmentv2.domain.use_case.EquipmentUseCases;
import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentListViewModel_Factory implements Factory<EquipmentListViewModel> {
  private final Provider<EquipmentUseCases> equipmentUseCasesProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public EquipmentListViewModel_Factory(Provider<EquipmentUseCases> equipmentUseCasesProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.equipmentUseCasesProvider = equipmentUseCasesProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public EquipmentListViewModel get() {
    // Both providers are consulted on every call, so each view model receives whatever instances
    // their bindings yield at that moment.
    return newInstance(equipmentUseCasesProvider.get(), sessionServiceProvider.get());
  }

  public static EquipmentListViewModel_Factory create(
      Provider<EquipmentUseCases> equipmentUseCasesProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new EquipmentListViewModel_Factory(equipmentUseCasesProvider, sessionServiceProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the model without a factory
   * or providers.
   */
  public static EquipmentListViewModel newInstance(EquipmentUseCases equipmentUseCases,
      SessionService sessionService) {
    return new EquipmentListViewModel(equipmentUseCases, sessionService);
  }
}
