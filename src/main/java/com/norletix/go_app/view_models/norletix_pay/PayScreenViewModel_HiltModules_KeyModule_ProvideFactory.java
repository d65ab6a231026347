/*
 * Wraps KeyModule.provide as a Factory<Boolean>, whose get() always returns a boxed true.
 */
package com.norletix.go_app.view_models.norletix_pay;

import dagger.internal.Factory;

public final class PayScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a single shared instance, created once on first load of InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PayScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
