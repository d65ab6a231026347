/*
 * Holds the view model's fully qualified name as its lazy map key, and keepFieldType keeps a
 * reference to the type.
 */
package com.norletix.go_app.view_models.vehicle_assignments;

public final class VehicleAssignmentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VehicleAssignmentDetailViewModel keepFieldType;
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentDetailViewModel";
}
