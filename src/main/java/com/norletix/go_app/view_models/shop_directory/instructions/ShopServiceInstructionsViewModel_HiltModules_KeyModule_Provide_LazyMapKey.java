/*
 * Gives the KeyModule map entry its key as a fully qualified class-name string, with keepFieldType
 * holding a typed reference to that class.
 */
package com.norletix.go_app.view_models.shop_directory.instructions;

public final class ShopServiceInstructionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShopServiceInstructionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.shop_directory.instructions.ShopServiceInstructionsViewModel";
}
