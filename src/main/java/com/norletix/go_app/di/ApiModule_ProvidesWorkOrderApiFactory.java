package com.norletix.go_app.di;

import injection.InstanceFactory;
import injection.InstanceProvider;
import injection.NullChecks;

import com.norletix.go_app.api.WorkOrderApi;

import retrofit2.Retrofit;

/**
 * Keeps the module and Retrofit provider only. No WorkOrderApi is held, so each get() calls
 * providesWorkOrderApi anew.
 */
public final class ApiModule_ProvidesWorkOrderApiFactory implements InstanceFactory<WorkOrderApi> {
  private final ApiModule module;

  private final InstanceProvider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesWorkOrderApiFactory(ApiModule module,
      InstanceProvider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkOrderApi get() {
    // The provider is read per call, never during construction.
    return providesWorkOrderApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesWorkOrderApiFactory create(ApiModule module,
      InstanceProvider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesWorkOrderApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry for a ready Retrofit. The module's result passes through NullChecks.checkNotNull.
   */
  public static WorkOrderApi providesWorkOrderApi(ApiModule instance, Retrofit retrofit) {
    return NullChecks.checkNotNull(instance.providesWorkOrderApi(retrofit));
  }
}
