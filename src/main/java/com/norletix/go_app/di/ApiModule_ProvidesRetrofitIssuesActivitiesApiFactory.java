/*
 * Supplies the issue activities API: get() pulls a Retrofit from its provider, hands it to the
 * module's providesRetrofitIssuesActivitiesApi, then null-checks what comes back.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.features.issues.data.RetrofitIssuesActivitiesApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitIssuesActivitiesApiFactory implements Factory<RetrofitIssuesActivitiesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesRetrofitIssuesActivitiesApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitIssuesActivitiesApi get() {
    return providesRetrofitIssuesActivitiesApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesRetrofitIssuesActivitiesApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesRetrofitIssuesActivitiesApiFactory(module, retrofitProvider);
  }

  /**
   * Needs no factory instance, so a Retrofit already in hand can be turned into the API directly.
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * get() never returns null.
   */
  public static RetrofitIssuesActivitiesApi providesRetrofitIssuesActivitiesApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitIssuesActivitiesApi(retrofit));
  }
}
