/*
 * Wraps KeyModule.provide() in a Dagger Factory<Boolean>. get() and the static provide() both
 * forward to it and so return true.
 */
package com.norletix.go_app.view_models.last_known_location;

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

  private static final class InstanceHolder {
    /**
     * The single instance is built lazily through class initialization the first time create()
     * reads it, and it is shared by every later caller.
     */
    private static final LastKnownLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LastKnownLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
