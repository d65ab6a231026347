/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. A single shared instance comes from
 * the holder class, and get returns true through provide.
 */
package com.norletix.go_app.features.last_known_location;

import dagger.internal.Factory;

public final class LastKnownLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LastKnownLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LastKnownLocationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only on the first access from create, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final LastKnownLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LastKnownLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
