package com.norletix.go_app.view_models.vehicle.info.details.form;

/**
 * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
 * com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel} for
 * the ViewModel
 *
 * @see com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel
 */
public final class VehicleInfoDetailsFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
   * com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel} for
   * the ViewModel
   *
   * @see com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel
   */
  static VehicleInfoDetailsFormViewModel keepFieldType;

  /**
   * This has the same text as the BindsModule key for this view model. Both literals must track
   * the class's package and name and change together.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel";
}
