/*
 * Builds WorkOrderStatusSelectorViewModel from three injected providers. The constructor and
 * create only store them. Each get() resolves all three in field order and passes them to
 * newInstance, which calls the view model constructor.
 */
package com.norletix.go_app.view_models.work_order.status;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.work_order_status.WorkOrderStatusRepository;

public final class WorkOrderStatusSelectorViewModel_Factory implements Factory<WorkOrderStatusSelectorViewModel> {
  private final Provider<WorkOrderStatusRepository> workOrderStatusRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WorkOrderStatusSelectorViewModel_Factory(
      Provider<WorkOrderStatusRepository> workOrderStatusRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.workOrderStatusRepositoryProvider = workOrderStatusRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WorkOrderStatusSelectorViewModel get() {
    // Providers are read again on every call rather than cached here, and a new view model is
    // constructed each time, so repeated get() calls yield distinct objects.
    return newInstance(workOrderStatusRepositoryProvider.get(), sessionServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static WorkOrderStatusSelectorViewModel_Factory create(
      Provider<WorkOrderStatusRepository> workOrderStatusRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WorkOrderStatusSelectorViewModel_Factory(workOrderStatusRepositoryProvider, sessionServiceProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold the repository, session service and saved state build the view
   * model directly, without providers. The argument order matches the view model constructor.
   */
  public static WorkOrderStatusSelectorViewModel newInstance(
      WorkOrderStatusRepository workOrderStatusRepository, SessionService sessionService,
      SavedStateHandle savedStateHandle) {
    return new WorkOrderStatusSelectorViewModel(workOrderStatusRepository, sessionService, savedStateHandle);
  }
}
