/*
 * Builds WorkOrderRepository instances for Dagger from three providers: two that supply
 * WorkOrderApi and one that supplies LaborTimeEntryApi. All three are resolved inside get and
 * passed positionally to the constructor through newInstance.
 */
package com.norletix.go_app.repositories.work_order;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.LaborTimeEntryApi;
import com.norletix.go_app.api.WorkOrderApi;

public final class WorkOrderRepository_Factory implements Factory<WorkOrderRepository> {
  private final Provider<WorkOrderApi> apiProvider;

  /**
   * This provider has the same type as apiProvider, so only its position tells the two apart; it
   * is forwarded as the constructor's ignoreNullsApi.
   */
  private final Provider<WorkOrderApi> ignoreNullsApiProvider;

  private final Provider<LaborTimeEntryApi> laborTimeEntryApiProvider;

  public WorkOrderRepository_Factory(Provider<WorkOrderApi> apiProvider,
      Provider<WorkOrderApi> ignoreNullsApiProvider,
      Provider<LaborTimeEntryApi> laborTimeEntryApiProvider) {
    this.apiProvider = apiProvider;
    this.ignoreNullsApiProvider = ignoreNullsApiProvider;
    this.laborTimeEntryApiProvider = laborTimeEntryApiProvider;
  }

  @Override
  public WorkOrderRepository get() {
    // Arguments go api, then ignoreNullsApi, then laborTimeEntryApi; because the first two share a
    // type, swapping them would still compile yet wire the wrong api.
    return newInstance(apiProvider.get(), ignoreNullsApiProvider.get(), laborTimeEntryApiProvider.get());
  }

  /**
   * Callers must pass the two WorkOrderApi providers in this order, since the compiler cannot
   * detect a mix-up.
   */
  public static WorkOrderRepository_Factory create(Provider<WorkOrderApi> apiProvider,
      Provider<WorkOrderApi> ignoreNullsApiProvider,
      Provider<LaborTimeEntryApi> laborTimeEntryApiProvider) {
    return new WorkOrderRepository_Factory(apiProvider, ignoreNullsApiProvider, laborTimeEntryApiProvider);
  }

  public static WorkOrderRepository newInstance(WorkOrderApi api, WorkOrderApi ignoreNullsApi,
      LaborTimeEntryApi laborTimeEntryApi) {
    return new WorkOrderRepository(api, ignoreNullsApi, laborTimeEntryApi);
  }
}
