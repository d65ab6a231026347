package com.norletix.go_app.view_models.vehicle.info.details.detail;

/**
 * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
 * com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel} for
 * the ViewModel
 *
 * @see com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel
 */
public final class VehicleInfoDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
   * com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel} for
   * the ViewModel
   *
   * @see com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel
   */
  static VehicleInfoDetailsViewModel keepFieldType;

  /**
   * This is kept identical to the BindsModule key and to the fully qualified class name. A rename
   * or package move needs both strings updated.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel";
}
