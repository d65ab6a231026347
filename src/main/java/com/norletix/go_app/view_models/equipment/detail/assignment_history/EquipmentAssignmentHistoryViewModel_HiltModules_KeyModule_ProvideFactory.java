/*
 * Exposes KeyModule.provide as a Factory<Boolean>, so get() always yields a boxed true.
 */
package com.norletix.go_app.view_models.equipment.detail.assignment_history;

import dagger.internal.Factory;

public final class EquipmentAssignmentHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EquipmentAssignmentHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, built once when InstanceHolder is first loaded; the
    // factory has no fields, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EquipmentAssignmentHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EquipmentAssignmentHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentAssignmentHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
