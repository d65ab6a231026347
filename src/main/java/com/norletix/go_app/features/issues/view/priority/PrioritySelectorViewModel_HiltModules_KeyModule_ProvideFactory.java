/*
 * Supplies the KeyModule key-set entry to Dagger through one shared factory. get() and provide()
 * both defer to KeyModule.provide(), which returns true.
 */
package com.norletix.go_app.features.issues.view.priority;

import dagger.internal.Factory;

public final class PrioritySelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrioritySelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrioritySelectorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single instance until create() first touches it.
   */
  private static final class InstanceHolder {
    static final PrioritySelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrioritySelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
