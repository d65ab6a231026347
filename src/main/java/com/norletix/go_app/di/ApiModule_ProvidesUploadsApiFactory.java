package com.norletix.go_app.di;

import injection.InstanceFactory;
import injection.InstanceProvider;
import injection.NullChecks;

import com.norletix.go_app.api.UploadsApi;

import retrofit2.Retrofit;

/**
 * Stores no UploadsApi. Each get() asks the module again using the Retrofit the provider yields at
 * that moment.
 */
public final class ApiModule_ProvidesUploadsApiFactory implements InstanceFactory<UploadsApi> {
  private final ApiModule module;

  private final InstanceProvider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesUploadsApiFactory(ApiModule module,
      InstanceProvider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadsApi get() {
    // Retrofit is looked up at call time, once per get().
    return providesUploadsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesUploadsApiFactory create(ApiModule module,
      InstanceProvider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesUploadsApiFactory(module, retrofitProvider);
  }

  /**
   * Static variant with an existing Retrofit. The module's output is passed through
   * NullChecks.checkNotNull.
   */
  public static UploadsApi providesUploadsApi(ApiModule instance, Retrofit retrofit) {
    return NullChecks.checkNotNull(instance.providesUploadsApi(retrofit));
  }
}
