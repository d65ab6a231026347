/*
 * Gives the BindsModule map entry its key as a fully qualified class-name string, and
 * keepFieldType keeps a typed reference to that class next to it.
 */
package com.norletix.go_app.view_models.shop_directory.instructions;

public final class ShopServiceInstructionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ShopServiceInstructionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.shop_directory.instructions.ShopServiceInstructionsViewModel";
}
