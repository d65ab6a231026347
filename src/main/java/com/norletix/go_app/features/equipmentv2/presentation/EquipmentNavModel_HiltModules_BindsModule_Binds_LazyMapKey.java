/*
 * Holds EquipmentNavModel's fully qualified class name as the string key of a Hilt lazy class-key
 * binding.
 */
package com.norletix.go_app.features.equipmentv2.presentation;

public final class EquipmentNavModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.equipmentv2.presentation.EquipmentNavModel";

  @SuppressWarnings("unused")
  static EquipmentNavModel keepFieldType;
}
