package com.norletix.go_app.view_models.vehicle.info.details.detail;

/**
 * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
 * com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel} for
 * the ViewModel
 *
 * @see com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel
 */
public final class VehicleInfoDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
   * com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel} for
   * the ViewModel
   *
   * @see com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel
   */
  static VehicleInfoDetailsViewModel keepFieldType;

  /**
   * This must spell VehicleInfoDetailsViewModel's full package and class name exactly. Moving the
   * class to another package leaves this literal stale.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel";
}
