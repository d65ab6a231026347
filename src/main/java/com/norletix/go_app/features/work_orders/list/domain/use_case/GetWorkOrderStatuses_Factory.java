/*
 * Supplies GetWorkOrderStatuses use cases, each built around a WorkOrderStatusRepository that is
 * fetched from the stored provider only when get() runs. The static create and newInstance let
 * callers build the factory or the use case without the constructor.
 */
package com.norletix.go_app.features.work_orders.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.work_orders.list.domain.repository.WorkOrderStatusRepository;

public final class GetWorkOrderStatuses_Factory implements Factory<GetWorkOrderStatuses> {
  private final Provider<WorkOrderStatusRepository> repositoryProvider;

  public GetWorkOrderStatuses_Factory(
      Provider<WorkOrderStatusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWorkOrderStatuses get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetWorkOrderStatuses_Factory create(
      Provider<WorkOrderStatusRepository> repositoryProvider) {
    return new GetWorkOrderStatuses_Factory(repositoryProvider);
  }

  public static GetWorkOrderStatuses newInstance(WorkOrderStatusRepository repository) {
    return new GetWorkOrderStatuses(repository);
  }
}
