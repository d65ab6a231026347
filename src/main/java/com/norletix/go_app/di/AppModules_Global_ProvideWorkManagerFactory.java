package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import android.content.Context;

import androidx.work.WorkManager;

public final class AppModules_Global_ProvideWorkManagerFactory implements b_2<WorkManager> {
  private final f<Context> applicationContextProvider;

  public AppModules_Global_ProvideWorkManagerFactory(
      f<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public WorkManager get() {
    // The provider lookup happens on every call. Whether the same WorkManager comes back each time
    // is left to the module.
    return provideWorkManager(applicationContextProvider.get());
  }

  public static AppModules_Global_ProvideWorkManagerFactory create(
      f<Context> applicationContextProvider) {
    return new AppModules_Global_ProvideWorkManagerFactory(applicationContextProvider);
  }

  public static WorkManager provideWorkManager(Context applicationContext) {
    return e.d(AppModules.Global.INSTANCE.provideWorkManager(applicationContext));
  }
}
