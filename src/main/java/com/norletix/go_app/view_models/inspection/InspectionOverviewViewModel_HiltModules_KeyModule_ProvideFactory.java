/*
 * Hands Dagger the Boolean from KeyModule.provide for InspectionOverviewViewModel: both get and
 * the static provide delegate to it. create returns one shared instance, so no per-caller state
 * exists.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;

public final class InspectionOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InspectionOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspectionOverviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs when create first reads this holder, so the single instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final InspectionOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspectionOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
