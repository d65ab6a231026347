/*
 * Supplies the boxed value true for the key set entry by delegating to KeyModule.provide(). The
 * factory holds no state, so create() hands out one shared instance.
 */
package com.norletix.go_app.view_models.universal_search;

import dagger.internal.Factory;

public final class UniversalSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UniversalSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UniversalSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization builds this once, the first time create() touches InstanceHolder.
     */
    static final UniversalSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UniversalSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
