package com.norletix.go_app.view_models.vehicle.info.specs.form;

/**
 * Holds the same class name key as the binds key class. Both strings must stay equal to the view
 * model's fully qualified name.
 */
public final class VehicleInfoSpecsFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a reference to the ViewModel type.
   */
  static VehicleInfoSpecsFormViewModel keepFieldType;

  /**
   * The lazy class that identifies the corresponding ViewModel.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.specs.form.VehicleInfoSpecsFormViewModel";
}
