/*
 * Supplies LabelsApi instances to Dagger by fetching a Retrofit from the provider and handing it
 * to ApiModule.provideLabelsV2Api.
 */
package com.norletix.go_app.core.di;

import com.norletix.go_app.core.data.remote.LabelsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLabelsV2ApiFactory implements Factory<LabelsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLabelsV2ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Every call resolves the Retrofit provider again and calls the module again; nothing is cached
   * in this factory.
   */
  @Override
  public LabelsApi get() {
    return provideLabelsV2Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideLabelsV2ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLabelsV2ApiFactory(module, retrofitProvider);
  }

  /**
   * Callable without a factory instance; a null result from the module makes
   * checkNotNullFromProvides throw NullPointerException rather than return null.
   */
  public static LabelsApi provideLabelsV2Api(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLabelsV2Api(retrofit));
  }
}
