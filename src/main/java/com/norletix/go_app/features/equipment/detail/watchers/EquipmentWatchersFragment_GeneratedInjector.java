/*
 * Declares the hook a Dagger component calls to inject an EquipmentWatchersFragment.
 */
package com.norletix.go_app.features.equipment.detail.watchers;

public interface EquipmentWatchersFragment_GeneratedInjector {
  void injectEquipmentWatchersFragment(EquipmentWatchersFragment equipmentWatchersFragment);
}
