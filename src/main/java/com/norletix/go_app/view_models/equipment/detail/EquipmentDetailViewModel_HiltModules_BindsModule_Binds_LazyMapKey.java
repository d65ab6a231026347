/*
 * Keeps EquipmentDetailViewModel's fully qualified name in lazyClassKeyName, assigned once by the
 * static initializer.
 */
package com.norletix.go_app.view_models.equipment.detail;

public final class EquipmentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static {
    lazyClassKeyName = "com.norletix.go_app.view_models.equipment.detail.EquipmentDetailViewModel";
  }

  static EquipmentDetailViewModel keepFieldType;

  public static String lazyClassKeyName;
}
