package com.norletix.go_app.view_models.service_entry.select_service_entry;

/**
 * The key string must equal the view model's fully qualified class name. Moving or renaming the
 * class without updating it breaks the match.
 */
public final class SelectServiceEntryForVehiclePickupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectServiceEntryForVehiclePickupViewModel keepFieldType;

  // Fully qualified class name of the view model, used as its key.
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryForVehiclePickupViewModel";
}
