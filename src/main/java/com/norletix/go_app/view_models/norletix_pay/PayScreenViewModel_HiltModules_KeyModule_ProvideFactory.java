package com.norletix.go_app.view_models.norletix_pay;

import Ca.b_2;

/**
 * Exposes the key module's constant true as a Boolean.
 */
public final class PayScreenViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns one shared, stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, on first use of create().
   */
  private static final class InstanceHolder {
    static final PayScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
