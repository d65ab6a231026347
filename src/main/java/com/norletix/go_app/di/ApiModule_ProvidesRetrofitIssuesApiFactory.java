/*
 * Produces the issues API by feeding the Retrofit from retrofitProvider into the module's
 * providesRetrofitIssuesApi and refusing a null result.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.features.issues.data.RetrofitIssuesApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitIssuesApiFactory implements Factory<RetrofitIssuesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesRetrofitIssuesApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitIssuesApi get() {
    return providesRetrofitIssuesApi(module, retrofitProvider.get());
  }

  /**
   * Same as calling the constructor. Neither checks its arguments, so a null module or provider
   * only shows up as a NullPointerException on the first get().
   */
  public static ApiModule_ProvidesRetrofitIssuesApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesRetrofitIssuesApiFactory(module, retrofitProvider);
  }

  public static RetrofitIssuesApi providesRetrofitIssuesApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitIssuesApi(retrofit));
  }
}
