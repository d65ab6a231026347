/*
 * Supplies the submitted inspection form API by passing a Retrofit from its provider into the
 * module's providesSubmittedInspectionFormApi and refusing a null result.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.features.inspections.data.remote.SubmittedInspectionFormApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesSubmittedInspectionFormApiFactory implements Factory<SubmittedInspectionFormApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesSubmittedInspectionFormApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubmittedInspectionFormApi get() {
    return providesSubmittedInspectionFormApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesSubmittedInspectionFormApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesSubmittedInspectionFormApiFactory(module, retrofitProvider);
  }

  /**
   * Callable without a factory object when the module and a Retrofit are already at hand.
   * checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
   * callers never see null.
   */
  public static SubmittedInspectionFormApi providesSubmittedInspectionFormApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubmittedInspectionFormApi(retrofit));
  }
}
