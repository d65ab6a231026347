/*
 * Produces the service reminder API: each get() takes a Retrofit from retrofitProvider and calls
 * the module's providesServiceReminderApi on it, rejecting null.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.api.ServiceReminderApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesServiceReminderApiFactory implements Factory<ServiceReminderApi> {
  private final ApiModule module;

  /**
   * Read on every get() rather than once at construction, so the Retrofit used is whatever this
   * provider returns at call time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesServiceReminderApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceReminderApi get() {
    return providesServiceReminderApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesServiceReminderApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesServiceReminderApiFactory(module, retrofitProvider);
  }

  public static ServiceReminderApi providesServiceReminderApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesServiceReminderApi(retrofit));
  }
}
