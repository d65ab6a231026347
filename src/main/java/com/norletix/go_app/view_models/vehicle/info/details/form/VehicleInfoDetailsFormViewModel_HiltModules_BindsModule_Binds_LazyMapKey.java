package com.norletix.go_app.view_models.vehicle.info.details.form;

/**
 * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
 * com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel} for
 * the ViewModel
 *
 * @see com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel
 */
public final class VehicleInfoDetailsFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
   * com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel} for
   * the ViewModel
   *
   * @see com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel
   */
  static VehicleInfoDetailsFormViewModel keepFieldType;

  /**
   * This must spell VehicleInfoDetailsFormViewModel's fully qualified name exactly. Renaming the
   * class or moving its package leaves this literal stale, so it needs editing by hand.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel";
}
