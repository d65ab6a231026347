/*
 * Holds the BindsModule map entry's key as the view model's class-name string, and keepFieldType
 * keeps a typed reference to that class.
 */
package com.norletix.go_app.view_models.shop_directory.rating;

public final class ShopRatingFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ShopRatingFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.shop_directory.rating.ShopRatingFormViewModel";
}
