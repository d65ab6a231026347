/*
 * Holds the KeyModule map entry's key as the view model's class-name string, with keepFieldType
 * keeping a typed reference to that class.
 */
package com.norletix.go_app.view_models.shop_directory.rating;

public final class ShopRatingFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShopRatingFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.shop_directory.rating.ShopRatingFormViewModel";
}
