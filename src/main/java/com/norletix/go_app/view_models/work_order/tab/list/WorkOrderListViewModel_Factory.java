/*
 * Builds WorkOrderListViewModel objects for Dagger from three providers: SessionService,
 * SavedStateHandle and WorkOrderRepository. get draws one value from each provider on every call
 * and passes them to newInstance, which calls the view model's constructor. create is a static
 * wrapper for the public constructor. newInstance serves callers that already hold all three
 * dependencies.
 */
package com.norletix.go_app.view_models.work_order.tab.list;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.work_order.WorkOrderRepository;
import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrderListViewModel_Factory implements Factory<WorkOrderListViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  public WorkOrderListViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
  }

  @Override
  public WorkOrderListViewModel get() {
    // The arguments are passed in the constructor's order: session service, saved state handle,
    // then repository. Reordering the constructor parameters needs the same change here and in
    // newInstance.
    return newInstance(sessionServiceProvider.get(), savedStateHandleProvider.get(), workOrderRepositoryProvider.get());
  }

  public static WorkOrderListViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    return new WorkOrderListViewModel_Factory(sessionServiceProvider, savedStateHandleProvider, workOrderRepositoryProvider);
  }

  public static WorkOrderListViewModel newInstance(SessionService sessionService,
      SavedStateHandle savedStateHandle, WorkOrderRepository workOrderRepository) {
    return new WorkOrderListViewModel(sessionService, savedStateHandle, workOrderRepository);
  }
}
