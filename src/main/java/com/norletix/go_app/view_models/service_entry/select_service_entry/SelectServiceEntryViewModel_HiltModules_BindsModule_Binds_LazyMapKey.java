package com.norletix.go_app.view_models.service_entry.select_service_entry;

/**
 * Must equal SelectServiceEntryViewModel's fully qualified name. A rename or package move needs
 * this string changed too.
 */
public final class SelectServiceEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectServiceEntryViewModel keepFieldType;

  // Fully qualified class name of the view model, used as its key.
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryViewModel";
}
