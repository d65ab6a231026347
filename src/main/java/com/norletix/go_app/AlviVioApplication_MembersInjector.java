/*
 * Sets the workerFactory field of an existing AlviVioApplication. injectMembers reads the stored
 * provider once per call and passes the result to the static injectWorkerFactory, which assigns
 * the field directly. That direct assignment needs workerFactory to be visible from this package,
 * so the field can't be made private without breaking this class.
 */
package com.norletix.go_app;

import dagger.internal.Provider;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

public final class AlviVioApplication_MembersInjector implements MembersInjector<AlviVioApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public AlviVioApplication_MembersInjector(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<AlviVioApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new AlviVioApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(AlviVioApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(AlviVioApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
