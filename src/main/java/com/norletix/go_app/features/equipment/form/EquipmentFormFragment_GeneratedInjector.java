/*
 * Declares the hook a Dagger component calls to inject an EquipmentFormFragment.
 */
package com.norletix.go_app.features.equipment.form;

public interface EquipmentFormFragment_GeneratedInjector {
  void injectEquipmentFormFragment(EquipmentFormFragment equipmentFormFragment);
}
