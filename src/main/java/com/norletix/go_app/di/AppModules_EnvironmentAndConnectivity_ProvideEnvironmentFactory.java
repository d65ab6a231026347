package com.norletix.go_app.di;

import injection.InstanceFactory;
import injection.InstanceProvider;
import injection.NullChecks;

import android.content.Context;

import com.norletix.go.common.global.utils.Environment;

/**
 * Needs no module field, because the provider method lives on the shared
 * AppModules.EnvironmentAndConnectivity.INSTANCE. Only the Context provider is stored, and no
 * Environment is kept between calls.
 */
public final class AppModules_EnvironmentAndConnectivity_ProvideEnvironmentFactory implements InstanceFactory<Environment> {
  private final InstanceProvider<Context> applicationContextProvider;

  public AppModules_EnvironmentAndConnectivity_ProvideEnvironmentFactory(
      InstanceProvider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Environment get() {
    // The Context is resolved from its provider on every call.
    return provideEnvironment(applicationContextProvider.get());
  }

  public static AppModules_EnvironmentAndConnectivity_ProvideEnvironmentFactory create(
      InstanceProvider<Context> applicationContextProvider) {
    return new AppModules_EnvironmentAndConnectivity_ProvideEnvironmentFactory(applicationContextProvider);
  }

  /**
   * Static form taking a Context directly. The singleton module's result passes
   * NullChecks.checkNotNull before it is returned.
   */
  public static Environment provideEnvironment(Context applicationContext) {
    return NullChecks.checkNotNull(AppModules.EnvironmentAndConnectivity.INSTANCE.provideEnvironment(applicationContext));
  }
}
