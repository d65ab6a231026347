package com.norletix.go_app.di;

import injection.InstanceFactory;
import injection.InstanceProvider;
import injection.NullChecks;

import com.norletix.go_app.api.ServiceReminderApi;

import retrofit2.Retrofit;

/**
 * No ServiceReminderApi is stored. Every get() calls the module again with whatever Retrofit the
 * provider yields at that moment.
 */
public final class ApiModule_ProvidesServiceReminderApiFactory implements InstanceFactory<ServiceReminderApi> {
  private final ApiModule module;

  private final InstanceProvider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesServiceReminderApiFactory(ApiModule module,
      InstanceProvider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceReminderApi get() {
    // The provider is consulted per call, so the constructor can run before Retrofit is available.
    return providesServiceReminderApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesServiceReminderApiFactory create(ApiModule module,
      InstanceProvider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesServiceReminderApiFactory(module, retrofitProvider);
  }

  /**
   * For direct use with an existing Retrofit. The return value passes NullChecks.checkNotNull.
   */
  public static ServiceReminderApi providesServiceReminderApi(ApiModule instance, Retrofit retrofit) {
    return NullChecks.checkNotNull(instance.providesServiceReminderApi(retrofit));
  }
}
