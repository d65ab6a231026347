/*
 * Creates WorkOrderStatusRepositoryImpl objects from a WorkOrderApi and an I/O
 * CoroutineDispatcher. get() resolves both providers at call time and forwards the values to
 * newInstance, so every call yields a new repository even when the providers hand back shared
 * instances. create is a static shortcut to the constructor.
 */
package com.norletix.go_app.features.work_orders.list.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.work_orders.list.data.remote.WorkOrderApi;

public final class WorkOrderStatusRepositoryImpl_Factory implements Factory<WorkOrderStatusRepositoryImpl> {
  private final Provider<WorkOrderApi> workOrderApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WorkOrderStatusRepositoryImpl_Factory(Provider<WorkOrderApi> workOrderApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.workOrderApiProvider = workOrderApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public WorkOrderStatusRepositoryImpl get() {
    // The API goes first and the dispatcher second, matching the constructor's parameter order.
    return newInstance(workOrderApiProvider.get(), ioDispatcherProvider.get());
  }

  public static WorkOrderStatusRepositoryImpl_Factory create(
      Provider<WorkOrderApi> workOrderApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WorkOrderStatusRepositoryImpl_Factory(workOrderApiProvider, ioDispatcherProvider);
  }

  public static WorkOrderStatusRepositoryImpl newInstance(WorkOrderApi workOrderApi,
      CoroutineDispatcher ioDispatcher) {
    return new WorkOrderStatusRepositoryImpl(workOrderApi, ioDispatcher);
  }
}
