/*
 * Declares the hook a Dagger component calls to fill an EquipmentAssignmentHistoryFragment's
 * injected fields.
 */
package com.norletix.go_app.features.equipment.detail.assignment_history;

public interface EquipmentAssignmentHistoryFragment_GeneratedInjector {
  void injectEquipmentAssignmentHistoryFragment(
      EquipmentAssignmentHistoryFragment equipmentAssignmentHistoryFragment);
}
