/*
 * Builds WorkOrderWatchersViewModel instances for dependency injection. create stores a provider
 * for the SavedStateHandle and one for the WorkOrderRepository, and each get resolves both and
 * passes them to newInstance, which calls the constructor.
 */
package com.norletix.go_app.view_models.work_order.detail.watchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.work_order.WorkOrderRepository;

public final class WorkOrderWatchersViewModel_Factory implements Factory<WorkOrderWatchersViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  public WorkOrderWatchersViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
  }

  @Override
  public WorkOrderWatchersViewModel get() {
    // Both providers are asked again on every call, in constructor order, so whether the view
    // model gets shared or fresh dependencies depends on how those providers are bound.
    return newInstance(savedStateHandleProvider.get(), workOrderRepositoryProvider.get());
  }

  public static WorkOrderWatchersViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    return new WorkOrderWatchersViewModel_Factory(savedStateHandleProvider, workOrderRepositoryProvider);
  }

  public static WorkOrderWatchersViewModel newInstance(SavedStateHandle savedStateHandle,
      WorkOrderRepository workOrderRepository) {
    return new WorkOrderWatchersViewModel(savedStateHandle, workOrderRepository);
  }
}
