/*
 * Stores EquipmentViewModel's fully qualified name in lazyClassKeyName, set once by the static
 * initializer.
 */
package com.norletix.go_app.view_models.equipment;

public final class EquipmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static {
    lazyClassKeyName = "com.norletix.go_app.view_models.equipment.EquipmentViewModel";
  }

  static EquipmentViewModel keepFieldType;

  public static String lazyClassKeyName;
}
