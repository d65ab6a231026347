/*
 * Supplies the key-set flag for InspectionsListScreenViewModel. get boxes the result of
 * KeyModule.provide, which always returns true, and create returns a single shared instance.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;

public final class InspectionsListScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InspectionsListScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspectionsListScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Loaded on create's first call, so the single instance is built lazily and exactly once.
     */
    static final InspectionsListScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspectionsListScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
