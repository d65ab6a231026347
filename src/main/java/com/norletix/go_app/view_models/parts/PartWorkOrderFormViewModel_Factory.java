/*
 * Hands PartWorkOrderFormViewModel instances to Dagger. The constructor stores five providers, and
 * get() asks each one for a value and passes the values to newInstance in the order the view
 * model's constructor takes them. Both create and newInstance are static entry points: create is
 * for wiring code that holds providers, and newInstance is for code that already has resolved
 * values. The five final provider fields are the only state, set once in the constructor and read
 * on every get().
 */
package com.norletix.go_app.view_models.parts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;

/**
 * Builds PartWorkOrderFormViewModel from five Provider holders. Every get() makes a new view model; none
 * is kept here.
 */
public final class PartWorkOrderFormViewModel_Factory implements Factory<PartWorkOrderFormViewModel> {
  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<PartsModule> partsModuleProvider;

  /**
   * Stores the providers without calling them, so no repository, session service or module is
   * resolved until get() runs.
   */
  public PartWorkOrderFormViewModel_Factory(Provider<PartRepository> partRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<PartsModule> partsModuleProvider) {
    this.partRepositoryProvider = partRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.partsModuleProvider = partsModuleProvider;
  }

  @Override
  public PartWorkOrderFormViewModel get() {
    // Each provider is asked once per call, in constructor parameter order, and the five values go
    // straight to newInstance.
    return newInstance(partRepositoryProvider.get(), sessionServiceProvider.get(), workOrderRepositoryProvider.get(), customFieldRepositoryProvider.get(), partsModuleProvider.get());
  }

  /**
   * Does the same as the constructor, so wiring code can build the factory from the providers
   * through a static call.
   */
  public static PartWorkOrderFormViewModel_Factory create(
      Provider<PartRepository> partRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<PartsModule> partsModuleProvider) {
    return new PartWorkOrderFormViewModel_Factory(partRepositoryProvider, sessionServiceProvider, workOrderRepositoryProvider, customFieldRepositoryProvider, partsModuleProvider);
  }

  /**
   * Builds the view model directly from resolved values and skips the providers. Because get()
   * also goes through here, a change to the view model's constructor only needs this call and the
   * provider fields to follow it.
   */
  public static PartWorkOrderFormViewModel newInstance(PartRepository partRepository,
      SessionService sessionService, WorkOrderRepository workOrderRepository,
      CustomFieldRepository customFieldRepository, PartsModule partsModule) {
    return new PartWorkOrderFormViewModel(partRepository, sessionService, workOrderRepository, customFieldRepository, partsModule);
  }
}
