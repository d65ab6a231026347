/*
 * Builds WorkOrderRepositoryImpl objects from a WorkOrderApi and a CoroutineDispatcher, each
 * pulled from its own Provider. create stores both providers. get then fetches one value from each
 * and passes them to newInstance, which calls the constructor with the API first and the
 * dispatcher second.
 */
package com.norletix.go_app.features.work_ordersv2.data.repository;

import com.norletix.go_app.features.work_ordersv2.data.remote.WorkOrderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WorkOrderRepositoryImpl_Factory implements Factory<WorkOrderRepositoryImpl> {
  private final Provider<WorkOrderApi> workOrderApiProvider;

  // The name marks this as the dispatcher for I/O work, though the Provider type alone accepts any
  // CoroutineDispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WorkOrderRepositoryImpl_Factory(Provider<WorkOrderApi> workOrderApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.workOrderApiProvider = workOrderApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public WorkOrderRepositoryImpl get() {
    // Each get asks both providers and builds a new repository; whether the API or dispatcher
    // objects are shared depends on how those providers are bound.
    return newInstance(workOrderApiProvider.get(), ioDispatcherProvider.get());
  }

  public static WorkOrderRepositoryImpl_Factory create(
      Provider<WorkOrderApi> workOrderApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WorkOrderRepositoryImpl_Factory(workOrderApiProvider, ioDispatcherProvider);
  }

  public static WorkOrderRepositoryImpl newInstance(WorkOrderApi workOrderApi,
      CoroutineDispatcher ioDispatcher) {
    return new WorkOrderRepositoryImpl(workOrderApi, ioDispatcher);
  }
}
