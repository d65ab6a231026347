package com.norletix.go_app.features.parts.addPartToWorkOrder;

import Ca.b_2;
import Ca.f;

import He.H_2;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.part_set.PartSetRepository;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;

/**
 * Keeps one source per ViewModel dependency. Every get() call builds a new
 * AddPartToWorkOrderViewModel and reads each source once.
 */
public final class AddPartToWorkOrderViewModel_Factory implements b_2<AddPartToWorkOrderViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  private final f<SessionService> sessionServiceProvider;

  private final f<WorkOrderRepository> workOrderRepositoryProvider;

  private final f<PartRepository> partRepositoryProvider;

  private final f<PartSetRepository> partSetRepositoryProvider;

  private final f<PartsModule> partsModuleProvider;

  private final f<H_2> dispatcherProvider;

  public AddPartToWorkOrderViewModel_Factory(
      f<SavedStateHandle> savedStateHandleProvider,
      f<SessionService> sessionServiceProvider,
      f<WorkOrderRepository> workOrderRepositoryProvider,
      f<PartRepository> partRepositoryProvider,
      f<PartSetRepository> partSetRepositoryProvider,
      f<PartsModule> partsModuleProvider, f<H_2> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.partSetRepositoryProvider = partSetRepositoryProvider;
    this.partsModuleProvider = partsModuleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddPartToWorkOrderViewModel get() {
    // Argument order must match the ViewModel constructor: saved state, session, work order, part,
    // part set, parts module, then dispatcher. Reordering the constructor without updating this
    // call breaks the build, or swaps arguments of the same type.
    return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), workOrderRepositoryProvider.get(), partRepositoryProvider.get(), partSetRepositoryProvider.get(), partsModuleProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same as the constructor. Callers may use either form.
   */
  public static AddPartToWorkOrderViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider,
      f<SessionService> sessionServiceProvider,
      f<WorkOrderRepository> workOrderRepositoryProvider,
      f<PartRepository> partRepositoryProvider,
      f<PartSetRepository> partSetRepositoryProvider,
      f<PartsModule> partsModuleProvider, f<H_2> dispatcherProvider) {
    return new AddPartToWorkOrderViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, workOrderRepositoryProvider, partRepositoryProvider, partSetRepositoryProvider, partsModuleProvider, dispatcherProvider);
  }

  /**
   * Builds the ViewModel from ready values without reading any source. Nothing here checks for
   * null.
   */
  public static AddPartToWorkOrderViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionService sessionService, WorkOrderRepository workOrderRepository,
      PartRepository partRepository, PartSetRepository partSetRepository, PartsModule partsModule,
      H_2 dispatcher) {
    return new AddPartToWorkOrderViewModel(savedStateHandle, sessionService, workOrderRepository, partRepository, partSetRepository, partsModule, dispatcher);
  }
}
