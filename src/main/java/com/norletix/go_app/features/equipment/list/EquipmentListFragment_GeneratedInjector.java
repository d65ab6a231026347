/*
 * Declares the one method that receives an EquipmentListFragment so that its dependencies can be
 * set on it.
 */
package com.norletix.go_app.features.equipment.list;

public interface EquipmentListFragment_GeneratedInjector {
  void injectEquipmentListFragment(EquipmentListFragment equipmentListFragment);
}
