/*
 * Builds WorkOrderRepositoryImpl objects from a WorkOrderApi and a CoroutineDispatcher. The
 * providers are only stored by the constructor, so neither dependency is resolved until get()
 * runs. Each get() pulls one value from each provider and passes them to newInstance, which calls
 * the repository constructor and so returns a new object every time.
 */
package com.norletix.go_app.features.work_orders.list.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.work_orders.list.data.remote.WorkOrderApi;

public final class WorkOrderRepositoryImpl_Factory implements Factory<WorkOrderRepositoryImpl> {
  private final Provider<WorkOrderApi> workOrderApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WorkOrderRepositoryImpl_Factory(Provider<WorkOrderApi> workOrderApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.workOrderApiProvider = workOrderApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public WorkOrderRepositoryImpl get() {
    return newInstance(workOrderApiProvider.get(), ioDispatcherProvider.get());
  }

  public static WorkOrderRepositoryImpl_Factory create(
      Provider<WorkOrderApi> workOrderApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WorkOrderRepositoryImpl_Factory(workOrderApiProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the repository directly, skipping the
   * providers.
   */
  public static WorkOrderRepositoryImpl newInstance(WorkOrderApi workOrderApi,
      CoroutineDispatcher ioDispatcher) {
    return new WorkOrderRepositoryImpl(workOrderApi, ioDispatcher);
  }
}
