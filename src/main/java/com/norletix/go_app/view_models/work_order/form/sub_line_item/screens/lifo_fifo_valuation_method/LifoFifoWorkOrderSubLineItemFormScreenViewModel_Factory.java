/*
 * Builds LifoFifoWorkOrderSubLineItemFormScreenViewModel objects for Dagger from nine providers.
 * They cover the parts module, the saved state handle, the session service, the part set and work
 * order repositories, and a quantity adjustment tracker. They also cover a part warranty
 * opportunities use case, a flag saying whether those opportunities are enabled, and a coroutine
 * dispatcher. The constructor and create only store the providers. get reads each one and passes
 * the values to newInstance, which calls the view model constructor with the arguments in the same
 * order.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities;
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.part_set.PartSetRepository;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;

public final class LifoFifoWorkOrderSubLineItemFormScreenViewModel_Factory implements Factory<LifoFifoWorkOrderSubLineItemFormScreenViewModel> {
  /**
   * These fields are final and set once by the constructor; get reads them on every call, so each
   * view model request asks the providers again.
   */
  private final Provider<PartsModule> partsModuleProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PartSetRepository> partSetRepositoryProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider;

  private final Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider;

  /**
   * The flag is supplied as a boxed Boolean and unwrapped in get, so the view model receives a
   * plain boolean; a null from this provider would throw NullPointerException at that point.
   */
  private final Provider<Boolean> partWarrantyOpportunitiesEnabledProvider;

  /**
   * The binding that supplies this provider decides which dispatcher is used; the factory passes
   * it through unchanged.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LifoFifoWorkOrderSubLineItemFormScreenViewModel_Factory(
      Provider<PartsModule> partsModuleProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<PartSetRepository> partSetRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<Boolean> partWarrantyOpportunitiesEnabledProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.partsModuleProvider = partsModuleProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.partSetRepositoryProvider = partSetRepositoryProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.quantityAdjustmentTrackerProvider = quantityAdjustmentTrackerProvider;
    this.getPartWarrantyOpportunitiesProvider = getPartWarrantyOpportunitiesProvider;
    this.partWarrantyOpportunitiesEnabledProvider = partWarrantyOpportunitiesEnabledProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LifoFifoWorkOrderSubLineItemFormScreenViewModel get() {
    // Each call asks all nine providers once, in constructor order, and returns a new view model;
    // the flag is unboxed with booleanValue before the call.
    return newInstance(partsModuleProvider.get(), savedStateHandleProvider.get(), sessionServiceProvider.get(), partSetRepositoryProvider.get(), workOrderRepositoryProvider.get(), quantityAdjustmentTrackerProvider.get(), getPartWarrantyOpportunitiesProvider.get(), partWarrantyOpportunitiesEnabledProvider.get().booleanValue(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it resolves none of the providers.
   */
  public static LifoFifoWorkOrderSubLineItemFormScreenViewModel_Factory create(
      Provider<PartsModule> partsModuleProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<PartSetRepository> partSetRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QuantityAdjustmentTracker> quantityAdjustmentTrackerProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<Boolean> partWarrantyOpportunitiesEnabledProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LifoFifoWorkOrderSubLineItemFormScreenViewModel_Factory(partsModuleProvider, savedStateHandleProvider, sessionServiceProvider, partSetRepositoryProvider, workOrderRepositoryProvider, quantityAdjustmentTrackerProvider, getPartWarrantyOpportunitiesProvider, partWarrantyOpportunitiesEnabledProvider, ioDispatcherProvider);
  }

  /**
   * Takes values that are already resolved, so a caller can build the view model without
   * providers; the flag here is a primitive and cannot be null.
   */
  public static LifoFifoWorkOrderSubLineItemFormScreenViewModel newInstance(
      PartsModule partsModule, SavedStateHandle savedStateHandle, SessionService sessionService,
      PartSetRepository partSetRepository, WorkOrderRepository workOrderRepository,
      QuantityAdjustmentTracker quantityAdjustmentTracker,
      GetPartWarrantyOpportunities getPartWarrantyOpportunities,
      boolean partWarrantyOpportunitiesEnabled, CoroutineDispatcher ioDispatcher) {
    return new LifoFifoWorkOrderSubLineItemFormScreenViewModel(partsModule, savedStateHandle, sessionService, partSetRepository, workOrderRepository, quantityAdjustmentTracker, getPartWarrantyOpportunities, partWarrantyOpportunitiesEnabled, ioDispatcher);
  }
}
