package com.norletix.go_app.view_models.vehicle;

/**
 * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
 * com.norletix.go_app.view_models.vehicle.AssetViewModel} for the ViewModel
 *
 * @see com.norletix.go_app.view_models.vehicle.AssetViewModel
 */
public final class AssetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
   * com.norletix.go_app.view_models.vehicle.AssetViewModel} for the ViewModel
   *
   * @see com.norletix.go_app.view_models.vehicle.AssetViewModel
   */
  static AssetViewModel keepFieldType;

  /**
   * This must equal AssetViewModel's fully qualified name character for character. Moving or
   * renaming the class does not update this string.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.AssetViewModel";
}
