/*
 * Adapts KeyModule.provide to a Factory of Boolean and hands out one shared instance from
 * create(); get() always yields true.
 */
package com.norletix.go_app.features.issues.view.details.watchers;

import dagger.internal.Factory;

public final class WatchersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WatchersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WatchersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building INSTANCE until create() first runs, and class initialization makes
   * that happen only once.
   */
  private static final class InstanceHolder {
    static final WatchersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
