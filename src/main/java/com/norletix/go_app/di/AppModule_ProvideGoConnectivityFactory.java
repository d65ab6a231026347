/*
 * Dagger factory for GoConnectivity, built by the shared AppModule.INSTANCE from the application
 * Context. The constructor and create only keep the Context provider; the provider is read and the
 * module called again on every get(). The static provideGoConnectivity performs the same call
 * directly and throws if the module returns null.
 */
package com.norletix.go_app.di;

import android.content.Context;

import com.norletix.go_app.util.connectivity.GoConnectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGoConnectivityFactory implements Factory<GoConnectivity> {
  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvideGoConnectivityFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public GoConnectivity get() {
    return provideGoConnectivity(applicationContextProvider.get());
  }

  public static AppModule_ProvideGoConnectivityFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideGoConnectivityFactory(applicationContextProvider);
  }

  public static GoConnectivity provideGoConnectivity(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGoConnectivity(applicationContext));
  }
}
