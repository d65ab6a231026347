/*
 * Builds the GoConnectivity object by handing the application Context from
 * applicationContextProvider to provideGoConnectivity on the shared
 * AppModules.EnvironmentAndConnectivity.INSTANCE.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import android.content.Context;

import com.norletix.go.common.global.utils.connectivity.GoConnectivity;

public final class AppModules_EnvironmentAndConnectivity_ProvideGoConnectivityFactory implements Factory<GoConnectivity> {
  private final Provider<Context> applicationContextProvider;

  public AppModules_EnvironmentAndConnectivity_ProvideGoConnectivityFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Each call fetches the Context again and reruns provideGoConnectivity, so this class keeps no
   * instance of its own. Sharing depends on the provider and the module.
   */
  @Override
  public GoConnectivity get() {
    return provideGoConnectivity(applicationContextProvider.get());
  }

  public static AppModules_EnvironmentAndConnectivity_ProvideGoConnectivityFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModules_EnvironmentAndConnectivity_ProvideGoConnectivityFactory(applicationContextProvider);
  }

  /**
   * Needs no factory object. A null from provideGoConnectivity makes checkNotNullFromProvides
   * throw a NullPointerException.
   */
  public static GoConnectivity provideGoConnectivity(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModules.EnvironmentAndConnectivity.INSTANCE.provideGoConnectivity(applicationContext));
  }
}
