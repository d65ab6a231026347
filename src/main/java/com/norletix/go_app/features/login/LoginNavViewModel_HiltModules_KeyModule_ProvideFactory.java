/*
 * Dagger factory for KeyModule's boolean map entry. Both get and the static provide delegate to
 * KeyModule.provide, which returns true. create always hands back one shared factory, held in a
 * lazily initialized holder class.
 */
package com.norletix.go_app.features.login;

import dagger.internal.Factory;

public final class LoginNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed to Boolean here to satisfy the Factory interface.
    return provide();
  }

  public static LoginNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginNavViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoginNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
