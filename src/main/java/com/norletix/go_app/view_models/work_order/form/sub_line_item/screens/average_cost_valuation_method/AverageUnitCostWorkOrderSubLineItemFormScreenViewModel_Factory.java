/*
 * Builds AverageUnitCostWorkOrderSubLineItemFormScreenViewModel instances from nine injected
 * dependencies. They are the parts module, saved state, session, work order and part repositories,
 * a quantity adjustment tracker, the warranty opportunity use case, an on/off flag for warranty
 * opportunities and a coroutine dispatcher for I/O work. create stores the nine providers. get
 * resolves each one and passes the results in declaration order to newInstance, which invokes the
 * constructor.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities;
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;

public final class AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_Factory implements Factory<AverageUnitCostWorkOrderSubLineItemFormScreenViewModel> {
  private final Provider<PartsModule> partsModuleProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider;

  private final Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider;

  /**
   * Held as a boxed Boolean because providers supply objects. newInstance takes a primitive, so a
   * null from this provider throws NullPointerException during get.
   */
  private final Provider<Boolean> partWarrantyOpportunitiesEnabledProvider;

  /**
   * The dispatcher the view model uses is whatever this provider's binding supplies, rather than
   * one fixed inside the view model.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers; no dependency is created until get. The parameter order here
   * matches create and the argument order in get.
   */
  public AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_Factory(
      Provider<PartsModule> partsModuleProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<Boolean> partWarrantyOpportunitiesEnabledProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.partsModuleProvider = partsModuleProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.quantityAdjustmentTrackerProvider = quantityAdjustmentTrackerProvider;
    this.getPartWarrantyOpportunitiesProvider = getPartWarrantyOpportunitiesProvider;
    this.partWarrantyOpportunitiesEnabledProvider = partWarrantyOpportunitiesEnabledProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AverageUnitCostWorkOrderSubLineItemFormScreenViewModel get() {
    // Resolves all nine providers on every call, left to right. The Boolean from
    // partWarrantyOpportunitiesEnabledProvider is auto-unboxed when passed to newInstance. An
    // exception from any provider aborts the call before the constructor runs.
    return newInstance(partsModuleProvider.get(), savedStateHandleProvider.get(), sessionServiceProvider.get(), workOrderRepositoryProvider.get(), partRepositoryProvider.get(), quantityAdjustmentTrackerProvider.get(), getPartWarrantyOpportunitiesProvider.get(), partWarrantyOpportunitiesEnabledProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them; it is equivalent to
   * calling the constructor directly.
   */
  public static AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_Factory create(
      Provider<PartsModule> partsModuleProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<Boolean> partWarrantyOpportunitiesEnabledProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_Factory(partsModuleProvider, savedStateHandleProvider, sessionServiceProvider, workOrderRepositoryProvider, partRepositoryProvider, quantityAdjustmentTrackerProvider, getPartWarrantyOpportunitiesProvider, partWarrantyOpportunitiesEnabledProvider, ioDispatcherProvider);
  }

  /**
   * Takes a primitive boolean, so code building the view model directly passes the warranty flag
   * as a plain value and cannot pass null.
   */
  public static AverageUnitCostWorkOrderSubLineItemFormScreenViewModel newInstance(
      PartsModule partsModule, SavedStateHandle savedStateHandle, SessionService sessionService,
      WorkOrderRepository workOrderRepository, PartRepository partRepository,
      QuantityAdjustmentTracker quantityAdjustmentTracker,
      GetPartWarrantyOpportunities getPartWarrantyOpportunities,
      boolean partWarrantyOpportunitiesEnabled, CoroutineDispatcher ioDispatcher) {
    return new AverageUnitCostWorkOrderSubLineItemFormScreenViewModel(partsModule, savedStateHandle, sessionService, workOrderRepository, partRepository, quantityAdjustmentTracker, getPartWarrantyOpportunities, partWarrantyOpportunitiesEnabled, ioDispatcher);
  }
}
