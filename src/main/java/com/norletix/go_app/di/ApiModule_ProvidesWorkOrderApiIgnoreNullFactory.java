/*
 * Supplies a WorkOrderApi built by the module's providesWorkOrderApiIgnoreNull from the Retrofit
 * that retrofitProvider returns.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.api.WorkOrderApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesWorkOrderApiIgnoreNullFactory implements Factory<WorkOrderApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesWorkOrderApiIgnoreNullFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkOrderApi get() {
    return providesWorkOrderApiIgnoreNull(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesWorkOrderApiIgnoreNullFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesWorkOrderApiIgnoreNullFactory(module, retrofitProvider);
  }

  /**
   * Calls providesWorkOrderApiIgnoreNull rather than providesWorkOrderApi, so this object comes
   * from a separate module method. Its result is still null-checked, and a null return throws a
   * NullPointerException.
   */
  public static WorkOrderApi providesWorkOrderApiIgnoreNull(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkOrderApiIgnoreNull(retrofit));
  }
}
