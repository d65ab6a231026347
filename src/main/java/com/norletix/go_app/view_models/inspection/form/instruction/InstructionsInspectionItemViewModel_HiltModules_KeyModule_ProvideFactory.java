/*
 * Supplies the Boolean for KeyModule's key-set entry: get() and the static provide() both delegate
 * to KeyModule.provide(), which returns true.
 */
package com.norletix.go_app.view_models.inspection.form.instruction;

import dagger.internal.Factory;

public final class InstructionsInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InstructionsInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InstructionsInspectionItemViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared instance is built when create() first touches this class,
   * which works because the factory keeps no state.
   */
  private static final class InstanceHolder {
    static final InstructionsInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstructionsInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
