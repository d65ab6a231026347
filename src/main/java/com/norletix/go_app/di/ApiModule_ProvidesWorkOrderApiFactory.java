/*
 * Builds the WorkOrderApi by passing the provider's Retrofit to the module's providesWorkOrderApi
 * and throwing if that returns null.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.api.WorkOrderApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesWorkOrderApiFactory implements Factory<WorkOrderApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesWorkOrderApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached: every call asks retrofitProvider again and reruns providesWorkOrderApi, so
   * reuse of one object depends on those sources.
   */
  @Override
  public WorkOrderApi get() {
    return providesWorkOrderApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesWorkOrderApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesWorkOrderApiFactory(module, retrofitProvider);
  }

  public static WorkOrderApi providesWorkOrderApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkOrderApi(retrofit));
  }
}
