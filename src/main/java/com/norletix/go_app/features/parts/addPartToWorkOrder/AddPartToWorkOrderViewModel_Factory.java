/*
 * Builds AddPartToWorkOrderViewModel instances from seven providers, one for each constructor
 * argument. The static create wraps the providers without resolving any of them, so nothing is
 * built until get runs. Each get call then resolves all seven and passes the results to the static
 * newInstance, which calls the constructor. Callers that already hold the dependencies can call
 * newInstance directly and skip the providers.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.part_set.PartSetRepository;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;

public final class AddPartToWorkOrderViewModel_Factory implements Factory<AddPartToWorkOrderViewModel> {
  /**
   * Every provider field is kept unresolved and is queried only inside get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<PartSetRepository> partSetRepositoryProvider;

  private final Provider<PartsModule> partsModuleProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddPartToWorkOrderViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<PartSetRepository> partSetRepositoryProvider,
      Provider<PartsModule> partsModuleProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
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
    // Each call queries all seven providers again and returns a new view model. Whether the
    // dependencies inside it are shared with other instances depends on each provider's own
    // scoping.
    return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), workOrderRepositoryProvider.get(), partRepositoryProvider.get(), partSetRepositoryProvider.get(), partsModuleProvider.get(), dispatcherProvider.get());
  }

  public static AddPartToWorkOrderViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<PartSetRepository> partSetRepositoryProvider,
      Provider<PartsModule> partsModuleProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // Only stores the providers, so a failure in resolving a dependency surfaces at get, not here.
    return new AddPartToWorkOrderViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, workOrderRepositoryProvider, partRepositoryProvider, partSetRepositoryProvider, partsModuleProvider, dispatcherProvider);
  }

  public static AddPartToWorkOrderViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionService sessionService, WorkOrderRepository workOrderRepository,
      PartRepository partRepository, PartSetRepository partSetRepository, PartsModule partsModule,
      CoroutineDispatcher dispatcher) {
    // The arguments reach the view model constructor unchanged and in the same order, so a change
    // to that constructor's parameters must be mirrored here and in get.
    return new AddPartToWorkOrderViewModel(savedStateHandle, sessionService, workOrderRepository, partRepository, partSetRepository, partsModule, dispatcher);
  }
}
