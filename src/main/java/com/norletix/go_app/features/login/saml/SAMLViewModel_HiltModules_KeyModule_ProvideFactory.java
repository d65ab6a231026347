/*
 * Supplies the key-set flag for SAMLViewModel as a Factory. Get and provide both return
 * KeyModule's value, which is true.
 */
package com.norletix.go_app.features.login.saml;

import dagger.internal.Factory;


public final class SAMLViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SAMLViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The lazily created shared instance is reused, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SAMLViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SAMLViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAMLViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
