package com.norletix.go_app.view_models.vehicle;

/**
 * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
 * com.norletix.go_app.view_models.vehicle.AssetViewModel} for the ViewModel
 *
 * @see com.norletix.go_app.view_models.vehicle.AssetViewModel
 */
public final class AssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Identifies that the {@code keepFieldType} property is used to convey the type of {@link
   * com.norletix.go_app.view_models.vehicle.AssetViewModel} for the ViewModel
   *
   * @see com.norletix.go_app.view_models.vehicle.AssetViewModel
   */
  static AssetViewModel keepFieldType;

  /**
   * This is the same text as the BindsModule key for AssetViewModel. Both literals must change
   * together with the class name or package.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.AssetViewModel";
}
