/*
 * Gives the container KeyModule's constant true, boxed as a Boolean, through one lazily created
 * shared instance; provide delegates to KeyModule so the value has a single source.
 */
package com.norletix.go_app.view_models.nfc;

import dagger.internal.Factory;

public final class NfcViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NfcViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NfcViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NfcViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NfcViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
