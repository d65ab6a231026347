/*
 * Supplies the current device language as a String by passing the application Context to the
 * Global module's shared INSTANCE. Each get() takes a Context from the provider and calls the
 * module again, so this class caches nothing. A null language from the module becomes a
 * NullPointerException and never reaches the caller.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

public final class AppModules_Global_ProvideCurrentDeviceLanguageFactory implements Factory<String> {
  private final Provider<Context> applicationContextProvider;

  public AppModules_Global_ProvideCurrentDeviceLanguageFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public String get() {
    return provideCurrentDeviceLanguage(applicationContextProvider.get());
  }

  public static AppModules_Global_ProvideCurrentDeviceLanguageFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModules_Global_ProvideCurrentDeviceLanguageFactory(applicationContextProvider);
  }

  public static String provideCurrentDeviceLanguage(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModules.Global.INSTANCE.provideCurrentDeviceLanguage(applicationContext));
  }
}
