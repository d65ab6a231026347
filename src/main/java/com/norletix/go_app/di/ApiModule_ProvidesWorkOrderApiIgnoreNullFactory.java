package com.norletix.go_app.di;

import injection.InstanceFactory;
import injection.InstanceProvider;
import injection.NullChecks;

import com.norletix.go_app.api.WorkOrderApi;

import retrofit2.Retrofit;

/**
 * A second WorkOrderApi source, backed by providesWorkOrderApiIgnoreNull rather than
 * providesWorkOrderApi. The two factories must not be swapped, since each calls a different module
 * method.
 */
public final class ApiModule_ProvidesWorkOrderApiIgnoreNullFactory implements InstanceFactory<WorkOrderApi> {
  private final ApiModule module;

  private final InstanceProvider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesWorkOrderApiIgnoreNullFactory(ApiModule module,
      InstanceProvider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkOrderApi get() {
    // Retrofit is fetched from its provider on each call.
    return providesWorkOrderApiIgnoreNull(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesWorkOrderApiIgnoreNullFactory create(ApiModule module,
      InstanceProvider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesWorkOrderApiIgnoreNullFactory(module, retrofitProvider);
  }

  /**
   * Static path for an existing Retrofit. The module's return value still passes
   * NullChecks.checkNotNull.
   */
  public static WorkOrderApi providesWorkOrderApiIgnoreNull(ApiModule instance, Retrofit retrofit) {
    return NullChecks.checkNotNull(instance.providesWorkOrderApiIgnoreNull(retrofit));
  }
}
