/*
 * Declares the hook a Dagger component calls to fill an EquipmentFragment's injected fields.
 */
package com.norletix.go_app.features.equipment;

public interface EquipmentFragment_GeneratedInjector {
  void injectEquipmentFragment(EquipmentFragment equipmentFragment);
}
