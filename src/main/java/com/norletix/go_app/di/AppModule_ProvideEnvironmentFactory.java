/*
 * Dagger factory that builds the app's Environment from the application Context by calling the
 * shared AppModule.INSTANCE, so no module object is passed in. The Context provider is queried on
 * each get(). The static provideEnvironment serves callers that already hold a Context, and a null
 * from the module is rejected.
 */
package com.norletix.go_app.di;

import android.content.Context;

import com.norletix.go_app.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEnvironmentFactory implements Factory<Environment> {
  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvideEnvironmentFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Environment get() {
    return provideEnvironment(applicationContextProvider.get());
  }

  public static AppModule_ProvideEnvironmentFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideEnvironmentFactory(applicationContextProvider);
  }

  public static Environment provideEnvironment(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEnvironment(applicationContext));
  }
}
