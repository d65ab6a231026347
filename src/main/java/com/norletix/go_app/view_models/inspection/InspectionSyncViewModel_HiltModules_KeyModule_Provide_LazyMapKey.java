/*
 * Holds InspectionSyncViewModel's fully qualified class name as a string, so a map can use it as a
 * key.
 */
package com.norletix.go_app.view_models.inspection;

public final class InspectionSyncViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.InspectionSyncViewModel";

  @SuppressWarnings("unused")
  static InspectionSyncViewModel keepFieldType;
}
