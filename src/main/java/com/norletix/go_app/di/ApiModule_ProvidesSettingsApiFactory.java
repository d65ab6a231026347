/*
 * Builds the settings API from a Retrofit taken from retrofitProvider via the module's
 * providesSettingsApi, throwing if that method returns null.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.norletix.go_app.api.SettingsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesSettingsApiFactory implements Factory<SettingsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesSettingsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No caching: each call goes back to the provider and the module, so repeated calls may yield
   * separate SettingsApi objects unless those sources reuse one.
   */
  @Override
  public SettingsApi get() {
    return providesSettingsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesSettingsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesSettingsApiFactory(module, retrofitProvider);
  }

  public static SettingsApi providesSettingsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsApi(retrofit));
  }
}
