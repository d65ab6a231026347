/*
 * Obtains a WorkOrderApi by calling ApiModule's providesWorkOrderV2Api with a Retrofit from the
 * stored Provider. The factory keeps the module object because that method is called on an
 * instance, not statically.
 */
package com.norletix.go_app.features.work_ordersv2.di;

import com.norletix.go_app.features.work_ordersv2.data.remote.WorkOrderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApiModule_ProvidesWorkOrderV2ApiFactory implements Factory<WorkOrderApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesWorkOrderV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkOrderApi get() {
    // A Retrofit is fetched on every get, so each call produces the API through a fresh module
    // call.
    return providesWorkOrderV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesWorkOrderV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesWorkOrderV2ApiFactory(module, retrofitProvider);
  }

  public static WorkOrderApi providesWorkOrderV2Api(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API is not handed to dependents.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkOrderV2Api(retrofit));
  }
}
