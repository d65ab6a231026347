/*
 * Produces the work order status API by feeding a Retrofit from retrofitProvider into the module's
 * providesWorkOrderStatusApi and rejecting null.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.api.WorkOrderStatusApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesWorkOrderStatusApiFactory implements Factory<WorkOrderStatusApi> {
  private final ApiModule module;

  /**
   * Not called until get(), and each get() reads it again, so the factory follows whatever
   * Retrofit the provider returns at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesWorkOrderStatusApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkOrderStatusApi get() {
    return providesWorkOrderStatusApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesWorkOrderStatusApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesWorkOrderStatusApiFactory(module, retrofitProvider);
  }

  public static WorkOrderStatusApi providesWorkOrderStatusApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkOrderStatusApi(retrofit));
  }
}
