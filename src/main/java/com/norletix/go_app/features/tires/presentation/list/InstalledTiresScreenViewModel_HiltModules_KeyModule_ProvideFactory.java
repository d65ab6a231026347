/*
 * Supplies the key-set marker for InstalledTiresScreenViewModel as a Factory, forwarding to
 * KeyModule.provide so the marker value is defined only there.
 */
package com.norletix.go_app.features.tires.presentation.list;

import dagger.internal.Factory;

public final class InstalledTiresScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Wraps the primitive result in a Boolean, as the Factory interface requires.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the one shared instance instead of allocating a new factory.
   */
  public static InstalledTiresScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InstalledTiresScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder on its first access, so INSTANCE is created lazily and only once.
   */
  private static final class InstanceHolder {
    static final InstalledTiresScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstalledTiresScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
