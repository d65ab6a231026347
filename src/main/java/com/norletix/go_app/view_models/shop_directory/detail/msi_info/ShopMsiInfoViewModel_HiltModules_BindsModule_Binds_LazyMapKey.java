/*
 * Supplies the BindsModule map entry's key as the view model's class-name string, and
 * keepFieldType keeps a typed reference to that class alongside it.
 */
package com.norletix.go_app.view_models.shop_directory.detail.msi_info;

public final class ShopMsiInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ShopMsiInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.shop_directory.detail.msi_info.ShopMsiInfoViewModel";
}
