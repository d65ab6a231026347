/*
 * Exposes KeyModule.provide() through a Factory<Boolean>. create() always returns the single
 * instance held in InstanceHolder, and get() boxes the true that KeyModule supplies.
 */
package com.norletix.go_app.view_models.service_tasks;

import dagger.internal.Factory;

public final class SelectServiceTaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectServiceTaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SelectServiceTaskViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectServiceTaskViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first use of create(); class initialization runs once even under concurrent
   * callers.
   */
  private static final class InstanceHolder {
    static final SelectServiceTaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectServiceTaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
