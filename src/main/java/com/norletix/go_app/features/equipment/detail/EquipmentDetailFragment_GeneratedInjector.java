/*
 * Declares the hook a Dagger component calls to inject an EquipmentDetailFragment.
 */
package com.norletix.go_app.features.equipment.detail;

public interface EquipmentDetailFragment_GeneratedInjector {
  void injectEquipmentDetailFragment(EquipmentDetailFragment equipmentDetailFragment);
}
