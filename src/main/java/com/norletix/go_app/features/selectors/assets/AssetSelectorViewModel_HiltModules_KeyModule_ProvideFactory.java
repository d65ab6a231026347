/*
 * Dagger Factory for KeyModule's boolean key-set entry. It holds no state, so create() returns one
 * shared instance from InstanceHolder, and get() boxes the true from KeyModule.provide().
 */
package com.norletix.go_app.features.selectors.assets;

import dagger.internal.Factory;


public final class AssetSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssetSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssetSelectorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first used by create().
     */
    static final AssetSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
