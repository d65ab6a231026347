/*
 * Supplies the key-set flag for TiresInspectionItemViewModel. get boxes the result of
 * KeyModule.provide, which always returns true, and create returns one shared instance.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;

public final class TiresInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TiresInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TiresInspectionItemViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class initializes on create's first call, building the single instance lazily and
     * once.
     */
    static final TiresInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TiresInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
