/*
 * Wraps KeyModule.provide() for PartLocationDetailViewModel as a Factory<Boolean>. get() and the
 * static provide() both yield true, and create() returns one shared instance.
 */
package com.norletix.go_app.features.parts.part_location_detail;

import dagger.internal.Factory;

public final class PartLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartLocationDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is not initialised until create() first reads INSTANCE, so the factory object
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final PartLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
