/*
 * Names EquipmentNavModel as a string key for the lazy class-keyed binding.
 */
package com.norletix.go_app.features.equipment;

public final class EquipmentNavModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EquipmentNavModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.equipment.EquipmentNavModel";
}
