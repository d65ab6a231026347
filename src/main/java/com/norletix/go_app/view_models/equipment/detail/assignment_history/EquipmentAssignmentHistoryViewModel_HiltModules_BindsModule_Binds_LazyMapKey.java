package com.norletix.go_app.view_models.equipment.detail.assignment_history;

public final class EquipmentAssignmentHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static EquipmentAssignmentHistoryViewModel keepFieldType;

  /**
   * Holds the view model's fully qualified name as text, so a rename or package move needs this
   * edited too.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.equipment.detail.assignment_history.EquipmentAssignmentHistoryViewModel";
}
