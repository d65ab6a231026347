/*
 * Builds StaticWorkOrderSubLineItemFormViewModel instances from seven injected providers. The
 * constructor and create only store the providers without calling them. Each get() then pulls one
 * value from every provider in field order and hands them to newInstance, which calls the view
 * model constructor with the same seven arguments in the same order.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;

/**
 * Implements Factory so the injection graph can obtain the view model by calling get(). Beyond the
 * seven final provider references, the class keeps no state.
 */
public final class StaticWorkOrderSubLineItemFormViewModel_Factory implements Factory<StaticWorkOrderSubLineItemFormViewModel> {
  private final Provider<PartsModule> partsModuleProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider;

  /**
   * Supplies a boxed Boolean that newInstance takes as a primitive boolean, so a null from this
   * provider would throw NullPointerException during unboxing in get().
   */
  private final Provider<Boolean> partWarrantyOpportunitiesEnabledProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers and resolves nothing yet. A dependency that cannot be built
   * therefore fails when get() runs, not here.
   */
  public StaticWorkOrderSubLineItemFormViewModel_Factory(Provider<PartsModule> partsModuleProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<Boolean> partWarrantyOpportunitiesEnabledProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.partsModuleProvider = partsModuleProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.getPartWarrantyOpportunitiesProvider = getPartWarrantyOpportunitiesProvider;
    this.partWarrantyOpportunitiesEnabledProvider = partWarrantyOpportunitiesEnabledProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StaticWorkOrderSubLineItemFormViewModel get() {
    // Every call resolves all seven providers again and builds the view model with new. Two get()
    // calls therefore never return the same view model object.
    return newInstance(partsModuleProvider.get(), savedStateHandleProvider.get(), sessionServiceProvider.get(), workOrderRepositoryProvider.get(), getPartWarrantyOpportunitiesProvider.get(), partWarrantyOpportunitiesEnabledProvider.get(), ioDispatcherProvider.get());
  }

  public static StaticWorkOrderSubLineItemFormViewModel_Factory create(
      Provider<PartsModule> partsModuleProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<Boolean> partWarrantyOpportunitiesEnabledProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StaticWorkOrderSubLineItemFormViewModel_Factory(partsModuleProvider, savedStateHandleProvider, sessionServiceProvider, workOrderRepositoryProvider, getPartWarrantyOpportunitiesProvider, partWarrantyOpportunitiesEnabledProvider, ioDispatcherProvider);
  }

  /**
   * Takes already-resolved values, so callers that hold the dependencies directly can build the
   * view model without wrapping them in providers.
   */
  public static StaticWorkOrderSubLineItemFormViewModel newInstance(PartsModule partsModule,
      SavedStateHandle savedStateHandle, SessionService sessionService,
      WorkOrderRepository workOrderRepository,
      GetPartWarrantyOpportunities getPartWarrantyOpportunities,
      boolean partWarrantyOpportunitiesEnabled, CoroutineDispatcher ioDispatcher) {
    return new StaticWorkOrderSubLineItemFormViewModel(partsModule, savedStateHandle, sessionService, workOrderRepository, getPartWarrantyOpportunities, partWarrantyOpportunitiesEnabled, ioDispatcher);
  }
}
