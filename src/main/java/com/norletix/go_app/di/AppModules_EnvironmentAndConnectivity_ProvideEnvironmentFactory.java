/*
 * Supplies the Environment by passing the application Context from its provider to
 * AppModules.EnvironmentAndConnectivity.INSTANCE.provideEnvironment, with the result null-checked.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import android.content.Context;

import com.norletix.go.common.global.utils.Environment;

public final class AppModules_EnvironmentAndConnectivity_ProvideEnvironmentFactory implements Factory<Environment> {
  /**
   * The factory's only state. Unlike the API factories, no module object is held, because the
   * provide method is reached through the static INSTANCE.
   */
  private final Provider<Context> applicationContextProvider;

  public AppModules_EnvironmentAndConnectivity_ProvideEnvironmentFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Environment get() {
    return provideEnvironment(applicationContextProvider.get());
  }

  public static AppModules_EnvironmentAndConnectivity_ProvideEnvironmentFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModules_EnvironmentAndConnectivity_ProvideEnvironmentFactory(applicationContextProvider);
  }

  /**
   * Throws a NullPointerException if provideEnvironment returns null. The Context it receives is
   * read from the provider again on every get().
   */
  public static Environment provideEnvironment(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModules.EnvironmentAndConnectivity.INSTANCE.provideEnvironment(applicationContext));
  }
}
