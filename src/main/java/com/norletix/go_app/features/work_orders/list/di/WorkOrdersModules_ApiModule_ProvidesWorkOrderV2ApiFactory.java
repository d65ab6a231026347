/*
 * Produces the WorkOrderApi by calling providesWorkOrderV2Api on a WorkOrdersModules.ApiModule,
 * passing a Retrofit taken from its provider on each get(). The module object is held directly
 * rather than through a provider, so the same module instance serves every call.
 */
package com.norletix.go_app.features.work_orders.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.work_orders.list.data.remote.WorkOrderApi;

import retrofit2.Retrofit;

public final class WorkOrdersModules_ApiModule_ProvidesWorkOrderV2ApiFactory implements Factory<WorkOrderApi> {
  private final WorkOrdersModules.ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WorkOrdersModules_ApiModule_ProvidesWorkOrderV2ApiFactory(WorkOrdersModules.ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkOrderApi get() {
    return providesWorkOrderV2Api(module, retrofitProvider.get());
  }

  public static WorkOrdersModules_ApiModule_ProvidesWorkOrderV2ApiFactory create(
      WorkOrdersModules.ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new WorkOrdersModules_ApiModule_ProvidesWorkOrderV2ApiFactory(module, retrofitProvider);
  }

  public static WorkOrderApi providesWorkOrderV2Api(WorkOrdersModules.ApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null WorkOrderApi.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkOrderV2Api(retrofit));
  }
}
