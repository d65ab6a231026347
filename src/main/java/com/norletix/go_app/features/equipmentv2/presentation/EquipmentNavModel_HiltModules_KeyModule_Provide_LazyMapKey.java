/*
 * Carries EquipmentNavModel's qualified class name as the lazy map key for the Hilt key module's
 * provide entry.
 */
package com.norletix.go_app.features.equipmentv2.presentation;

public final class EquipmentNavModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.equipmentv2.presentation.EquipmentNavModel";

  @SuppressWarnings("unused")
  static EquipmentNavModel keepFieldType;
}
