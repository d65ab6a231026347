/*
 * Keeps EquipmentListViewModel's fully qualified class name as the string key of a Hilt lazy
 * class-key binding.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list;

public final class EquipmentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.equipmentv2.presentation.list.EquipmentListViewModel";

  @SuppressWarnings("unused")
  static EquipmentListViewModel keepFieldType;
}
