/*
 * Wraps the Boolean from AssetViewModel_HiltModules.KeyModule.provide() in a Factory<Boolean>;
 * create() returns one shared instance, and get() boxes the static provide() result.
 */
package com.norletix.go_app.view_models.vehicle;

import dagger.internal.Factory;

public final class AssetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialized on the first create() call, so the single instance is built
   * lazily, once.
   */
  private static final class InstanceHolder {
    static final AssetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
