/*
 * Supplies the Boolean for KeyModule's key-set entry: get() and provide() both forward to
 * KeyModule.provide(), which returns true.
 */
package com.norletix.go_app.view_models.inspection.vehicle;

import dagger.internal.Factory;

public final class InspectionFormListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InspectionFormListViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspectionFormListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Stateless factory, so one lazily built instance serves every create() call.
   */
  private static final class InstanceHolder {
    static final InspectionFormListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspectionFormListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
