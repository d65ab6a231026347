/*
 * Wraps KeyModule.provide as a Factory of Boolean. create returns one lazily built shared
 * instance, and get boxes the true that provide returns, so every call yields the same value
 * without any dependencies.
 */
package com.norletix.go_app.view_models;

import dagger.internal.Factory;

public final class AssetPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssetPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssetPickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AssetPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
