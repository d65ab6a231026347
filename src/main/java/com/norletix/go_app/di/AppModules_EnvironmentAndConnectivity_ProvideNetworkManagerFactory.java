package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;

import app.auth.k_2;

public final class AppModules_EnvironmentAndConnectivity_ProvideNetworkManagerFactory implements b_2<k_2> {
  @Override
  public k_2 get() {
    return provideNetworkManager();
  }

  public static AppModules_EnvironmentAndConnectivity_ProvideNetworkManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static k_2 provideNetworkManager() {
    return e.d(AppModules.EnvironmentAndConnectivity.INSTANCE.provideNetworkManager());
  }

  /**
   * The JVM initializes this holder class once, on first access from create(), so a single shared
   * factory is built lazily.
   */
  private static final class InstanceHolder {
    static final AppModules_EnvironmentAndConnectivity_ProvideNetworkManagerFactory INSTANCE = new AppModules_EnvironmentAndConnectivity_ProvideNetworkManagerFactory();
  }
}
