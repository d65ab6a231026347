/*
 * Obtains a WorkManager from the Global module, passing it the application Context taken from the
 * provider at each get(). Callers can also use the static provideWorkManager with a Context they
 * already hold. Both paths go through the same null check, which throws a NullPointerException if
 * the module returns null.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkManager;

public final class AppModules_Global_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> applicationContextProvider;

  public AppModules_Global_ProvideWorkManagerFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(applicationContextProvider.get());
  }

  public static AppModules_Global_ProvideWorkManagerFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModules_Global_ProvideWorkManagerFactory(applicationContextProvider);
  }

  public static WorkManager provideWorkManager(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModules.Global.INSTANCE.provideWorkManager(applicationContext));
  }
}
