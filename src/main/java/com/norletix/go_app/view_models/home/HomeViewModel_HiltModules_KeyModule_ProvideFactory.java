/*
 * Exposes the Boolean from HomeViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>
 * with one shared instance; get() boxes whatever the static provide() returns.
 */
package com.norletix.go_app.view_models.home;

import dagger.internal.Factory;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Being a nested class, the holder is initialized on the first create() call, so the instance is
   * built once and only then.
   */
  private static final class InstanceHolder {
    static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
