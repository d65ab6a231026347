package com.norletix.go_app.view_models.service_entry.select_service_entry;

/**
 * Same key string as the BindsModule key class. Both must keep naming the same fully qualified
 * view model class.
 */
public final class SelectServiceEntryForVehiclePickupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectServiceEntryForVehiclePickupViewModel keepFieldType;

  // Fully qualified class name of the view model, used as its key.
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryForVehiclePickupViewModel";
}
