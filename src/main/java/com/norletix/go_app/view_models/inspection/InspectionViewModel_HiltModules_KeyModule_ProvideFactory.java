/*
 * Supplies the key-set flag for InspectionViewModel. get boxes KeyModule.provide's result, which
 * is always true, and create returns one shared instance.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;

public final class InspectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InspectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder is initialized on create's first call, giving one lazily built instance.
     */
    static final InspectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
