/*
 * Supplies KeyModule.provide's value through Dagger's Factory interface, using one shared
 * instance.
 */
package com.norletix.go.appfeedback.presentation;

import dagger.internal.Factory;

public final class ProvideAppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class is initialized on the first call, so the single instance is built lazily and
   * without explicit locking.
   */
  public static ProvideAppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProvideAppFeedbackViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProvideAppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProvideAppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
