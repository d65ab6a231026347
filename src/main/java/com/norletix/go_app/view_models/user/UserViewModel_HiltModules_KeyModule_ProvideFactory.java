/*
 * Exposes UserViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean> with one shared
 * instance; get() boxes the result of the static provide().
 */
package com.norletix.go_app.view_models.user;

import dagger.internal.Factory;

public final class UserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, so the instance is built once and
   * lazily.
   */
  private static final class InstanceHolder {
    static final UserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
