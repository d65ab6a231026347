/*
 * Holds ShopDirectoryViewModel's class name as a string for the lazy class key of KeyModule's
 * key-set entry.
 */
package com.norletix.go_app.view_models.shop_directory;

public final class ShopDirectoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ShopDirectoryViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.shop_directory.ShopDirectoryViewModel";
}
