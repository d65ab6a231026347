package com.norletix.go_app.view_models.equipment.detail.watchers;

public final class EquipmentWatchersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static EquipmentWatchersViewModel keepFieldType;

  /**
   * Holds the view model's fully qualified name as text; renaming or moving the class needs this
   * edited.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.equipment.detail.watchers.EquipmentWatchersViewModel";
}
