/*
 * Builds GetWorkOrder use cases from a WorkOrderRepository. get() fetches the repository from its
 * provider and passes it to newInstance, which constructs a new GetWorkOrder on every call.
 */
package com.norletix.go_app.features.work_orders.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.work_orders.list.domain.repository.WorkOrderRepository;

public final class GetWorkOrder_Factory implements Factory<GetWorkOrder> {
  private final Provider<WorkOrderRepository> repositoryProvider;

  public GetWorkOrder_Factory(Provider<WorkOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWorkOrder get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetWorkOrder_Factory create(Provider<WorkOrderRepository> repositoryProvider) {
    return new GetWorkOrder_Factory(repositoryProvider);
  }

  public static GetWorkOrder newInstance(WorkOrderRepository repository) {
    return new GetWorkOrder(repository);
  }
}
