package com.norletix.go_app.view_models.service_entry.select_service_entry;

/**
 * Key string identical to the BindsModule key class. Both must track the view model's fully
 * qualified name.
 */
public final class SelectServiceEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectServiceEntryViewModel keepFieldType;

  // Fully qualified class name of the view model, used as its key.
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryViewModel";
}
