/*
 * Supplies the key-set flag for InspectionUploadViewModel. get boxes the result of
 * KeyModule.provide, which always returns true, and create returns one shared instance.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;

public final class InspectionUploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InspectionUploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspectionUploadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first use of create, so the instance is built lazily and once.
   */
  private static final class InstanceHolder {
    static final InspectionUploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspectionUploadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
