/*
 * Adapts KeyModule.provide() to Dagger's Factory<Boolean>. get() and the static provide() both
 * delegate to it and return true.
 */
package com.norletix.go_app.view_models.parts;

import dagger.internal.Factory;

public final class PartListFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartListFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartListFilterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * One instance is created on the first create() call through class initialization, which makes
     * the lazy creation thread-safe, and it is shared afterwards.
     */
    private static final PartListFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartListFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
