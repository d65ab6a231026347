/*
 * Holds EquipmentListViewModel's fully qualified class name as a string, so a map can use the name
 * as its key.
 */
package com.norletix.go_app.view_models.equipment.list;

public final class EquipmentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.equipment.list.EquipmentListViewModel";

  @SuppressWarnings("unused")
  static EquipmentListViewModel keepFieldType;
}
