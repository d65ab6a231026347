/*
 * Builds WorkOrderStatusRepositoryImpl objects from a WorkOrderApi and a CoroutineDispatcher, each
 * pulled from its own Provider. create stores both providers. get fetches one value from each and
 * passes them to newInstance, which calls the constructor with the API first and the dispatcher
 * second.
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
    // Each call asks both providers again and returns a new repository object.
    return newInstance(workOrderApiProvider.get(), ioDispatcherProvider.get());
  }

  public static WorkOrderStatusRepositoryImpl_Factory create(
      Provider<WorkOrderApi> workOrderApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WorkOrderStatusRepositoryImpl_Factory(workOrderApiProvider, ioDispatcherProvider);
  }

  public static WorkOrderStatusRepositoryImpl newInstance(WorkOrderApi workOrderApi,
      CoroutineDispatcher ioDispatcher) {
    // The same two dependency types as WorkOrderRepositoryImpl_Factory are needed here, so both
    // repositories can receive the same API binding.
    return new WorkOrderStatusRepositoryImpl(workOrderApi, ioDispatcher);
  }
}
