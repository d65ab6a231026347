/*
 * Hands out a new NfcViewModel, which takes no dependencies, on every get call, through one shared
 * factory instance that create returns.
 */
package com.norletix.go_app.view_models.nfc;

import dagger.internal.Factory;

public final class NfcViewModel_Factory implements Factory<NfcViewModel> {
  @Override
  public NfcViewModel get() {
    return newInstance();
  }

  public static NfcViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NfcViewModel newInstance() {
    return new NfcViewModel();
  }

  /**
   * Holder idiom: INSTANCE is only built when create first reads it, and class initialization runs
   * it once.
   */
  private static final class InstanceHolder {
    static final NfcViewModel_Factory INSTANCE = new NfcViewModel_Factory();
  }
}
