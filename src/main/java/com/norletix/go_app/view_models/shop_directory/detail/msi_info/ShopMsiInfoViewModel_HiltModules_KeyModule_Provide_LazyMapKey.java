/*
 * Supplies the KeyModule map entry's key as the view model's class-name string, with keepFieldType
 * holding a typed reference to that class.
 */
package com.norletix.go_app.view_models.shop_directory.detail.msi_info;

public final class ShopMsiInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShopMsiInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.shop_directory.detail.msi_info.ShopMsiInfoViewModel";
}
