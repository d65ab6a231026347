/*
 * Constructs WorkOrdersListViewModel for Dagger from three providers: work order use cases, a
 * session service and a SavedStateHandle. create only stores the providers. Each get() call
 * resolves all three and hands them to newInstance, which calls the view model constructor
 * directly. Nothing is cached here, so every get() yields a new view model.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.work_ordersv2.domain.use_case.WorkOrderUseCases;
import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrdersListViewModel_Factory implements Factory<WorkOrdersListViewModel> {
  private final Provider<WorkOrderUseCases> workOrderUseCasesProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WorkOrdersListViewModel_Factory(Provider<WorkOrderUseCases> workOrderUseCasesProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.workOrderUseCasesProvider = workOrderUseCasesProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WorkOrdersListViewModel get() {
    // The argument order must match the view model constructor: use cases, then session service,
    // then saved state handle. A change to that constructor's signature must be mirrored here and
    // in newInstance.
    return newInstance(workOrderUseCasesProvider.get(), sessionServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static WorkOrdersListViewModel_Factory create(
      Provider<WorkOrderUseCases> workOrderUseCasesProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WorkOrdersListViewModel_Factory(workOrderUseCasesProvider, sessionServiceProvider, savedStateHandleProvider);
  }

  public static WorkOrdersListViewModel newInstance(WorkOrderUseCases workOrderUseCases,
      SessionService sessionService, SavedStateHandle savedStateHandle) {
    return new WorkOrdersListViewModel(workOrderUseCases, sessionService, savedStateHandle);
  }
}
