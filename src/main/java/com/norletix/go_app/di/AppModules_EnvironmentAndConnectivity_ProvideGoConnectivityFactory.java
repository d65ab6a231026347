package com.norletix.go_app.di;

import injection.InstanceFactory;
import injection.InstanceProvider;
import injection.NullChecks;

import android.content.Context;

import com.norletix.go.common.global.utils.connectivity.GoConnectivity;

/**
 * Stores only a Context provider. The provider method is reached through the
 * AppModules.EnvironmentAndConnectivity.INSTANCE singleton, so there is no module field, and no
 * GoConnectivity is kept between calls.
 */
public final class AppModules_EnvironmentAndConnectivity_ProvideGoConnectivityFactory implements InstanceFactory<GoConnectivity> {
  private final InstanceProvider<Context> applicationContextProvider;

  public AppModules_EnvironmentAndConnectivity_ProvideGoConnectivityFactory(
      InstanceProvider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public GoConnectivity get() {
    // The Context is looked up at call time, never during construction.
    return provideGoConnectivity(applicationContextProvider.get());
  }

  public static AppModules_EnvironmentAndConnectivity_ProvideGoConnectivityFactory create(
      InstanceProvider<Context> applicationContextProvider) {
    return new AppModules_EnvironmentAndConnectivity_ProvideGoConnectivityFactory(applicationContextProvider);
  }

  /**
   * Usable with a Context already at hand. The module's return value passes
   * NullChecks.checkNotNull.
   */
  public static GoConnectivity provideGoConnectivity(Context applicationContext) {
    return NullChecks.checkNotNull(AppModules.EnvironmentAndConnectivity.INSTANCE.provideGoConnectivity(applicationContext));
  }
}
