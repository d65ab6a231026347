/*
 * Declares the single method that injects dependencies into an EquipmentFragment.
 */
package com.norletix.go_app.features.equipmentv2.presentation;

public abstract interface EquipmentFragment_GeneratedInjector {
  void injectEquipmentFragment(EquipmentFragment equipmentFragment);
}
