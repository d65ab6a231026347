/*
 * Gives the KeyModule key set entry the same EquipmentListViewModel class name as the BindsModule
 * key, so both map contributions refer to one key.
 */
package com.norletix.go_app.features.equipment.list.presentation;

public final class EquipmentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.equipment.list.presentation.EquipmentListViewModel";

  static EquipmentListViewModel keepFieldType;
}
