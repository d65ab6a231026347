package com.norletix.go_app.repositories.work_order_status;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.WorkOrderStatusApi;

/**
 * Each get() constructs a new WorkOrderStatusRepository around whatever API instance apiProvider
 * returns at that call.
 */
public final class WorkOrderStatusRepository_Factory implements b_2<WorkOrderStatusRepository> {
  private final f<WorkOrderStatusApi> apiProvider;

  public WorkOrderStatusRepository_Factory(f<WorkOrderStatusApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WorkOrderStatusRepository get() {
    return newInstance(apiProvider.get());
  }

  public static WorkOrderStatusRepository_Factory create(
      f<WorkOrderStatusApi> apiProvider) {
    return new WorkOrderStatusRepository_Factory(apiProvider);
  }

  public static WorkOrderStatusRepository newInstance(WorkOrderStatusApi api) {
    return new WorkOrderStatusRepository(api);
  }
}
