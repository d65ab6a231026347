/*
 * Wraps KeyModule.provide() for PartListViewModel as a Factory<Boolean>. get() and the static
 * provide() both return true, and create() returns a single shared instance.
 */
package com.norletix.go_app.features.parts.list.presentation.list;

import dagger.internal.Factory;

public final class PartListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on create()'s first call, so the instance is built once and
   * lazily.
   */
  private static final class InstanceHolder {
    static final PartListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
