/*
 * Builds GetWorkOrders use cases on top of a WorkOrderRepository, the same repository type
 * GetWorkOrder depends on. Each get() resolves the repository again and constructs a new
 * GetWorkOrders through newInstance.
 */
package com.norletix.go_app.features.work_orders.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.work_orders.list.domain.repository.WorkOrderRepository;

public final class GetWorkOrders_Factory implements Factory<GetWorkOrders> {
  private final Provider<WorkOrderRepository> repositoryProvider;

  public GetWorkOrders_Factory(Provider<WorkOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWorkOrders get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetWorkOrders_Factory create(Provider<WorkOrderRepository> repositoryProvider) {
    return new GetWorkOrders_Factory(repositoryProvider);
  }

  public static GetWorkOrders newInstance(WorkOrderRepository repository) {
    return new GetWorkOrders(repository);
  }
}
