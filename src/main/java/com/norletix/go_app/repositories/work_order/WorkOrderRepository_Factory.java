package com.norletix.go_app.repositories.work_order;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.LaborTimeEntryApi;
import com.norletix.go_app.api.WorkOrderApi;

/**
 * Builds a WorkOrderRepository from two WorkOrderApi providers and one LaborTimeEntryApi provider.
 * Each get() creates a new repository.
 */
public final class WorkOrderRepository_Factory implements b_2<WorkOrderRepository> {
  private final f<WorkOrderApi> apiProvider;

  private final f<WorkOrderApi> ignoreNullsApiProvider;

  private final f<LaborTimeEntryApi> laborTimeEntryApiProvider;

  public WorkOrderRepository_Factory(f<WorkOrderApi> apiProvider,
      f<WorkOrderApi> ignoreNullsApiProvider,
      f<LaborTimeEntryApi> laborTimeEntryApiProvider) {
    this.apiProvider = apiProvider;
    this.ignoreNullsApiProvider = ignoreNullsApiProvider;
    this.laborTimeEntryApiProvider = laborTimeEntryApiProvider;
  }

  @Override
  public WorkOrderRepository get() {
    return newInstance(apiProvider.get(), ignoreNullsApiProvider.get(), laborTimeEntryApiProvider.get());
  }

  public static WorkOrderRepository_Factory create(f<WorkOrderApi> apiProvider,
      f<WorkOrderApi> ignoreNullsApiProvider,
      f<LaborTimeEntryApi> laborTimeEntryApiProvider) {
    return new WorkOrderRepository_Factory(apiProvider, ignoreNullsApiProvider, laborTimeEntryApiProvider);
  }

  /**
   * api and ignoreNullsApi have the same type, so swapping them still compiles but hands the
   * repository the wrong instance. Keep this order matching the constructor.
   */
  public static WorkOrderRepository newInstance(WorkOrderApi api, WorkOrderApi ignoreNullsApi,
      LaborTimeEntryApi laborTimeEntryApi) {
    return new WorkOrderRepository(api, ignoreNullsApi, laborTimeEntryApi);
  }
}
