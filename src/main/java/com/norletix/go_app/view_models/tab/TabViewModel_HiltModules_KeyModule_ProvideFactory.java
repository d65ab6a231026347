/*
 * Supplies the constant true marking TabViewModel in Hilt's key set. get() boxes provide(), which
 * delegates to KeyModule, and create() returns one lazily held shared instance.
 */
package com.norletix.go_app.view_models.tab;

import dagger.internal.Factory;

public final class TabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
