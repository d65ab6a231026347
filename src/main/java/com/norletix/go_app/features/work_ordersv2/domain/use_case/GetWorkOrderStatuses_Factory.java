/*
 * Builds GetWorkOrderStatuses objects for Dagger. Each get() call pulls a
 * WorkOrderStatusRepository from the stored provider and passes it to newInstance, so every call
 * yields a new use case object.
 */
package com.norletix.go_app.features.work_ordersv2.domain.use_case;

import com.norletix.go_app.features.work_ordersv2.domain.repository.WorkOrderStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWorkOrderStatuses_Factory implements Factory<GetWorkOrderStatuses> {
  private final Provider<WorkOrderStatusRepository> repositoryProvider;

  public GetWorkOrderStatuses_Factory(Provider<WorkOrderStatusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWorkOrderStatuses get() {
    // The provider is queried here and not in the constructor, so the repository is resolved
    // lazily, once per request.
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
