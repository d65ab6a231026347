/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. Both get() and the static provide() return its
 * constant true, and create() always hands back one shared instance.
 */
package com.norletix.go_app.features.parts.list.presentation;

import dagger.internal.Factory;

public final class PartsNavModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartsNavModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartsNavModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building that instance until create() first reads it, and class
   * initialisation builds it once.
   */
  private static final class InstanceHolder {
    static final PartsNavModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartsNavModel_HiltModules_KeyModule_ProvideFactory();
  }
}
