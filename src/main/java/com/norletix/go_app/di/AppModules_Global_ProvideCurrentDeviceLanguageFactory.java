package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import android.content.Context;

public final class AppModules_Global_ProvideCurrentDeviceLanguageFactory implements b_2<String> {
  private final f<Context> applicationContextProvider;

  public AppModules_Global_ProvideCurrentDeviceLanguageFactory(
      f<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public String get() {
    // Nothing is cached here. Every get() pulls the context from the provider and asks the module
    // for the language again.
    return provideCurrentDeviceLanguage(applicationContextProvider.get());
  }

  public static AppModules_Global_ProvideCurrentDeviceLanguageFactory create(
      f<Context> applicationContextProvider) {
    return new AppModules_Global_ProvideCurrentDeviceLanguageFactory(applicationContextProvider);
  }

  public static String provideCurrentDeviceLanguage(Context applicationContext) {
    return e.d(AppModules.Global.INSTANCE.provideCurrentDeviceLanguage(applicationContext));
  }
}
