/*
 * Holds the fully qualified EquipmentListViewModel name that serves as the lazy map key of the
 * BindsModule binding, so the key is a string rather than a class reference.
 */
package com.norletix.go_app.features.equipment.list.presentation;

public final class EquipmentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.equipment.list.presentation.EquipmentListViewModel";

  static EquipmentListViewModel keepFieldType;
}
