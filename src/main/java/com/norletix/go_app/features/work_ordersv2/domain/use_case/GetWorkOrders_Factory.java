/*
 * Supplies GetWorkOrders objects to Dagger. create wraps a WorkOrderRepository provider, and each
 * get() call resolves a repository from it and builds a fresh use case through newInstance.
 */
package com.norletix.go_app.features.work_ordersv2.domain.use_case;

import com.norletix.go_app.features.work_ordersv2.domain.repository.WorkOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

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

  /**
   * This static path skips the provider entirely, for callers that already hold a repository.
   */
  public static GetWorkOrders newInstance(WorkOrderRepository repository) {
    return new GetWorkOrders(repository);
  }
}
