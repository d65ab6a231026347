/*
 * Supplies an AuthSessionStore from the EnvironmentAndConnectivity module's shared INSTANCE. It
 * takes no inputs, so a single factory object serves every caller. If the module returns null,
 * get() throws a NullPointerException.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.auth.AuthSessionStore;

public final class AppModules_EnvironmentAndConnectivity_ProvideNetworkManagerFactory implements Factory<AuthSessionStore> {
  @Override
  public AuthSessionStore get() {
    return provideNetworkManager();
  }

  public static AppModules_EnvironmentAndConnectivity_ProvideNetworkManagerFactory create() {
    // The holder class is initialized by the JVM on first access, so the single factory is built
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static AuthSessionStore provideNetworkManager() {
    return Preconditions.checkNotNullFromProvides(AppModules.EnvironmentAndConnectivity.INSTANCE.provideNetworkManager());
  }

  private static final class InstanceHolder {
    static final AppModules_EnvironmentAndConnectivity_ProvideNetworkManagerFactory INSTANCE = new AppModules_EnvironmentAndConnectivity_ProvideNetworkManagerFactory();
  }
}
