/*
 * Builds WorkOrderStatusRepository instances for Dagger by taking a WorkOrderStatusApi from the
 * supplied provider and passing it to the repository constructor.
 */
package com.norletix.go_app.repositories.work_order_status;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.WorkOrderStatusApi;

public final class WorkOrderStatusRepository_Factory implements Factory<WorkOrderStatusRepository> {
  private final Provider<WorkOrderStatusApi> apiProvider;

  public WorkOrderStatusRepository_Factory(Provider<WorkOrderStatusApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WorkOrderStatusRepository get() {
    // Resolves the api on each call and returns a new repository each time; the factory itself
    // stores no repository.
    return newInstance(apiProvider.get());
  }

  public static WorkOrderStatusRepository_Factory create(
      Provider<WorkOrderStatusApi> apiProvider) {
    return new WorkOrderStatusRepository_Factory(apiProvider);
  }

  /**
   * Skips the provider entirely and builds straight from a ready api value.
   */
  public static WorkOrderStatusRepository newInstance(WorkOrderStatusApi api) {
    return new WorkOrderStatusRepository(api);
  }
}
