package com.norletix.go_app.features.parts.part_location_detail;

// Holds the view model's class name, used as a lazy map key.
public final class PartLocationDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal PartLocationDetailViewModel's fully qualified name; keepFieldType keeps that class
   * referenced.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.parts.part_location_detail.PartLocationDetailViewModel";

  static PartLocationDetailViewModel keepFieldType;
}
