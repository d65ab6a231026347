/*
 * Stores the view model's fully qualified name for the lazy key, and keepFieldType references the
 * type.
 */
package com.norletix.go_app.view_models.vehicle_assignments;

public final class VehicleAssignmentsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VehicleAssignmentsListViewModel keepFieldType;
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentsListViewModel";
}
