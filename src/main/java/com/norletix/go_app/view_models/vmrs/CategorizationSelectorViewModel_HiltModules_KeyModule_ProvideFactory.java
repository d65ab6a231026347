/*
 * Supplies KeyModule's Boolean to Dagger. get() boxes the result of provide(), which delegates to
 * KeyModule.provide() and so is always true. create() returns one shared instance built lazily
 * through InstanceHolder, since the factory has no state.
 */
package com.norletix.go_app.view_models.vmrs;

import dagger.internal.Factory;

public final class CategorizationSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategorizationSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategorizationSelectorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CategorizationSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategorizationSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
