/*
 * Dagger factory for WorkManager, obtained from AppModule.INSTANCE with the application Context.
 * get() resolves the Context and delegates each time, holding no instance itself. The static
 * provideWorkManager lets callers with a Context skip the provider; checkNotNullFromProvides
 * throws on a null result.
 */
package com.norletix.go_app.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvideWorkManagerFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(applicationContextProvider.get());
  }

  public static AppModule_ProvideWorkManagerFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideWorkManagerFactory(applicationContextProvider);
  }

  public static WorkManager provideWorkManager(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkManager(applicationContext));
  }
}
