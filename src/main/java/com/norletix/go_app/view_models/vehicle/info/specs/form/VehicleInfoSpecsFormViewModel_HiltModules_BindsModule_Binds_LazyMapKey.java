package com.norletix.go_app.view_models.vehicle.info.specs.form;

/**
 * The key is the view model's fully qualified class name as text. It must change if the class is
 * renamed or moved.
 */
public final class VehicleInfoSpecsFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a reference to the ViewModel type.
   */
  static VehicleInfoSpecsFormViewModel keepFieldType;

  /**
   * The lazy class that identifies the corresponding ViewModel.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.specs.form.VehicleInfoSpecsFormViewModel";
}
