/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() and the static provide() both
 * return KeyModule.provide(), which is true.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;

public final class InspectionSyncViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InspectionSyncViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspectionSyncViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the one shared instance is created on the first create() call, and class
     * initialization makes that thread-safe.
     */
    private static final InspectionSyncViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspectionSyncViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
